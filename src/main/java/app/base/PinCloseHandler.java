/*
 * Once an interstitial ad closes, opens the entry at the stored index of the adapter's pins in
 * SvWebViewActivity, with its news URL as "link" and its title as "title".
 */
package app.base;

import android.content.Intent;

import com.sollemex.data.SvGetViews;
import com.sollemex.view.SvWebViewActivity;

/** Opens the pinned item in a web view once the interstitial ad is closed. */
public final class PinCloseHandler implements SvGetViews.OnCloseInterstitialAd {

    public final NewsAdapter2 owner;
    public final int index;

    public PinCloseHandler(NewsAdapter2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override public void onClose() {
        final Intent intent = new Intent(owner.context, SvWebViewActivity.class);
        // pins is read at close time, so index must still fall within it then.
        intent.putExtra("link", owner.pins.get(this.index).getNewsappUrlNews());
        intent.putExtra("title", owner.pins.get(this.index).getNewsappTitle());
        owner.context.startActivity(intent);
    }
}
