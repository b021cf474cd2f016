/*
 * A two-second countdown for CenterFragment that, when it ends, reveals the list and stops the
 * pull-to-refresh spinner.
 */
package app.feedback;

import android.os.CountDownTimer;
import android.view.View;

import app.binding.RefreshListBinding;

/** Shows the list and stops the refresh indicator when the countdown ends. */
public final class ProgressTimer extends CountDownTimer {

    public final CenterFragment owner;

    public ProgressTimer(CenterFragment owner) {
        // 2000 ms total with 1000 ms ticks; onTick does nothing, so only onFinish has an effect,
        // about two seconds after start().
        super(2000L, 1000L);
        this.owner = owner;
    }

    @Override public void onTick(long millisUntilFinished) { }

    @Override public void onFinish() {
        this.owner.getBinding().recyclerView.setVisibility(View.VISIBLE);
        this.owner.getBinding().refreshLayout.setRefreshing(false);
    }
}
