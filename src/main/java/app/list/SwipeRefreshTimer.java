/*
 * Waits about two seconds, then shows rvMain and ends the swipe-to-refresh animation on
 * NewsFragment's binding.
 */
package app.list;

import android.os.CountDownTimer;
import android.view.View;

import app.binding.CenterBinding;

/** Swipe refresh countdown timer. */
public final class SwipeRefreshTimer extends CountDownTimer {

    public final NewsFragment owner;

    public SwipeRefreshTimer(NewsFragment owner) {
        // Runs for 2000 ms with 1000 ms ticks; the ticks are ignored, so only the finish matters.
        super(2000L, 1000L);
        this.owner = owner;
    }

    @Override public void onTick(long millisUntilFinished) { }

    @Override public void onFinish() {
        owner.getBinding().rvMain.setVisibility(View.VISIBLE);
        owner.getBinding().swipeRefresh.setRefreshing(false);
    }
}
