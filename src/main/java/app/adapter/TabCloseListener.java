/*
 * Responds to an interstitial ad closing by moving tab selection to a stored position. Every tab's
 * flag is cleared, the flag at that position is set, and the pager jumps to that page.
 */
package app.adapter;

import app.binding.ActivityMainBinding2;

import app.center.MainActivityHolder;

import com.sollemex.data.SvGetViews;
import com.sollemex.view.center.models.SvTabModels;

public final class TabCloseListener implements SvGetViews.OnCloseInterstitialAd {
    public final TabAdapter adapter;
    public final int position;

    public TabCloseListener(TabAdapter tabAdapter, int i) {
        this.adapter = tabAdapter;
        this.position = i;
    }

    @Override // com.sollemex.data.SvGetViews.OnCloseInterstitialAd
    public void onClose() {
        int size = this.adapter.getListTab().size();
        // The adapter is notified on each pass of the loop, so it is notified once per tab.
        for (int i = 0; i < size; i++) {
            ((SvTabModels) this.adapter.getListTab().get(i)).setBoo(false);
            this.adapter.notifyDataSetChanged();
        }
        ((SvTabModels) this.adapter.getListTab().get(this.position)).setBoo(true);
        MainActivityHolder tabClickListener = this.adapter.getOnClickListener();
        if (tabClickListener != null) {
            // Passing false jumps straight to the page without a smooth-scroll animation. If the
            // adapter has no click listener, the flags change but the pager stays where it is.
            tabClickListener.activity.getBinding().viewPager.setCurrentItem(this.position, false);
        }
    }
}
