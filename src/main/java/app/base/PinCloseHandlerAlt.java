/*
 * After the interstitial ad closes, launches SvWebViewActivity for the pin at the captured index,
 * sending its news URL as "link" and its title as "title".
 */
package app.base;

import android.content.Intent;

import com.sollemex.data.SvGetViews;
import com.sollemex.view.SvWebViewActivity;

/** Opens the pinned item in a web view once the interstitial ad is closed. */
public final class PinCloseHandlerAlt implements SvGetViews.OnCloseInterstitialAd {

    public final NewsAdapter2 owner;
    public final int index;

    public PinCloseHandlerAlt(NewsAdapter2 owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override public void onClose() {
        final Intent intent = new Intent(owner.context, SvWebViewActivity.class);
        // The pin is looked up only when onClose runs, so index must still be valid for pins at
        // that point.
        intent.putExtra("link", owner.pins.get(this.index).getNewsappUrlNews());
        intent.putExtra("title", owner.pins.get(this.index).getNewsappTitle());
        owner.context.startActivity(intent);
    }
}
