package adapter;

import android.content.Intent;

import app.core.ResultCallback;

import com.sollemex.data.GsonParser;
import com.sollemex.data.SvConst;
import com.sollemex.view.SvWebViewLGActivity;
import com.sollemex.view.lgsdk.models.SvGettokenModels;

/** Opens the LG web view with the URL from the token response, or shows the error. */
public final class LgTokenCallback implements ResultCallback {

    public final LgBannerAdapter owner;

    public LgTokenCallback(LgBannerAdapter owner) { this.owner = owner; }

    @Override public void onSuccess(String response) {
        // Only the "body" part is parsed; if getData() returns null, the next lines throw before
        // any activity starts.
        final SvGettokenModels tok = (SvGettokenModels)GsonParser.fromJson2(response, "body", response, SvGettokenModels.class);
        final Intent intt = new Intent(this.owner.activity, SvWebViewLGActivity.class);
        intt.putExtra("link", tok.getData().getUrl());
        intt.putExtra("fromTab", "TAB_LG");
        this.owner.activity.startActivity(intt);
    }

    @Override public void onFailed(String message) {
        SvConst.INSTANCE.showToast(message);
        // Clicks are re-allowed only on failure; success does not touch this flag here.
        SvConst.INSTANCE.setClickAble(true);
    }
}
