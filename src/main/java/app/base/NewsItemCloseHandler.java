/*
 * Waits for an interstitial ad to close, then opens one news entry in SvWebViewActivity, passing
 * its URL as "link" and its title as "title"; the adapter and position are fixed at construction.
 */
package app.base;

import android.content.Intent;

import com.sollemex.data.SvGetViews;
import com.sollemex.view.SvWebViewActivity;

/** Opens the news item in a web view once the interstitial ad is closed. */
public final class NewsItemCloseHandler implements SvGetViews.OnCloseInterstitialAd {

    public final CenterAdapter context;
    public final int index;

    public NewsItemCloseHandler(CenterAdapter context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override public void onClose() {
        final Intent intt = new Intent(this.context.getMContext(), SvWebViewActivity.class);
        // The list is read when the ad closes, not when the handler is built, so index must still
        // be in range at that moment.
        intt.putExtra("link", this.context.getListNews().get(this.index).getNewsappUrlNews());
        intt.putExtra("title", this.context.getListNews().get(this.index).getNewsappTitle());
        this.context.getMContext().startActivity(intt);
    }
}
