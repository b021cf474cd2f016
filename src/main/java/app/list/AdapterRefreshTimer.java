package app.list;

import android.os.CountDownTimer;
import android.view.View;

import app.binding.CenterBinding;

/** Refreshes the adapter, resets the flag and hides the loading view when the countdown ends. */
public final class AdapterRefreshTimer extends CountDownTimer {

    public final NewsFragment owner;

    public AdapterRefreshTimer(NewsFragment owner) {
        // A single 1000 ms interval, so the work happens once at the end.
        super(1000L, 1000L);
        this.owner = owner;
    }

    @Override public void onTick(long millisUntilFinished) { }

    @Override public void onFinish() {
        if (owner.getAdapter() != null) owner.getAdapter().notifyDataSetChanged();
        // endReached is reset even when the adapter is null.
        owner.setEndReached(false);
        owner.getBinding().footerLayout.setVisibility(View.GONE);
    }
}
