/*
 * Keeps pending jobs in a list, each stamped with the uptime at which it becomes due, and hands
 * due ones to the executor. Adding a job stores it and then runs a scan, which executes every due
 * job and posts e on the main looper at the earliest future due time. Both methods are
 * synchronized on the instance.
 */
package com.vungle.ads.internal.task

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.vungle.ads.internal.executor.j_2
import com.vungle.ads.internal.util.t_2
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class r_2(creator: d_2, executor: j_2, c: h_2?) : g_2 {
    val a: d_2 = creator
    val b: Executor = executor
    val c: m_2? = c
    /**
     * The due time last posted, or Long.MAX_VALUE when nothing is pending; used to avoid reposting
     * the same time.
     */
    var f = Long.MAX_VALUE
    val d = CopyOnWriteArrayList<p_2>()
    val e = q_2(WeakReference(this))

    @Synchronized
    override fun a(jobInfo: e_2) {
        // A null from jobInfo.a() returns without queuing anything.
        val nextJobInfo = jobInfo.a() ?: return
        val jobTag = nextJobInfo.d()
        val delay = nextJobInfo.b()
        nextJobInfo.g()

        // When f() is true, any pending entry with the same tag is removed so the new job takes
        // its place.
        if (nextJobInfo.f()) {
            d.forEach {
                val jobInfo = it.a()
                if (jobInfo?.d() == jobTag) {
                    t_2.a(h, "replacing pending job with new $jobTag")
                    d.remove(it)
                }
            }
        }

        // The due time is the current uptime plus the delay, e.g. an uptime of 1000 ms and a delay
        // of 500 give 1500.
        val newJob = p_2(SystemClock.uptimeMillis() + delay, nextJobInfo)
        d.add(newJob)
        a()
    }

    @Synchronized
    fun a() {
        val uptimeMillis = SystemClock.uptimeMillis()
        var nextJobRunTime = Long.MAX_VALUE

        // Iteration over a CopyOnWriteArrayList walks a snapshot, so removing entries inside the
        // loop does not disturb it.
        d.forEach {
            if (uptimeMillis >= it.a) {
                d.remove(it)
                val jobInfo = it.b
                if (jobInfo != null) {
                    b.execute(f_2(jobInfo, a, this, c))
                }
            } else {
                nextJobRunTime = nextJobRunTime.coerceAtMost(it.a)
            }
        }

        // Posts only when a job remains and its time differs from the last one posted; h is the
        // token, and removeCallbacks(e) drops the earlier post first.
        if (nextJobRunTime != Long.MAX_VALUE && nextJobRunTime != f) {
            g.removeCallbacks(e)
            g.postAtTime(e, h, nextJobRunTime)
        }
        f = nextJobRunTime
    }

    companion object {
        val g = Handler(Looper.getMainLooper())

        // log tag, also used as the token of the posted callbacks
        val h: String = "r"
    }
}
