package app.feedback

import android.os.CountDownTimer
import android.view.View

/**
 * One-shot, one-second timer; when it ends, it redraws the list with the added items, reopens the
 * gate and hides the footer.
 */
class LoadDelayTimer(private val fragment: CenterFragment) : CountDownTimer(1000, 1000) {
    /**
     * The interval equals the duration, so nothing is done per tick.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        fragment.adapter!!.notifyDataSetChanged()
        fragment.reachedEnd = false
        fragment.binding.container.visibility = View.GONE
    }
}
