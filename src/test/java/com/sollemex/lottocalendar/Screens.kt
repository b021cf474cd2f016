package com.sollemex.lottocalendar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Test helpers: run the main looper, its clock going on 50 ms a step, until a condition holds (the app's requests
 * answer on other threads), draw the window into a PNG, list the visible texts. */
object Screens {
    @JvmStatic
    @JvmOverloads
    fun settle(until: () -> Boolean = { true }, timeoutMs: Long = 5000) {
        val end = System.currentTimeMillis() + timeoutMs
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Builds and starts the activity that [from] starts next, once it has started one. */
    @JvmStatic
    fun next(from: Activity, timeoutMs: Long = 8000): Activity {
        var started: Intent? = null
        settle(until = { shadowOf(from).nextStartedActivity?.also { started = it } != null }, timeoutMs = timeoutMs)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(started!!.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    @JvmStatic
    fun capture(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        return File(dir, "$name.png").also { f -> f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @JvmStatic
    fun texts(v: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility == View.VISIBLE) {
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        }
        return out
    }
}
