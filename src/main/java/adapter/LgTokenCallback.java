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
        // Only the "body" part is parsed; if getData() returns null, clicks are re-allowed and
        // no activity starts.
        final SvGettokenModels tok = GsonParser.fromJson2(response, "body", response, SvGettokenModels.class);
        if (tok == null || tok.getData() == null) {
            SvConst.INSTANCE.setClickAble(true);
            return;
        }
        final Intent intt = new Intent(this.owner.activity, SvWebViewLGActivity.class);
        intt.putExtra("link", tok.getData().getUrl());
        intt.putExtra("fromTab", "TAB_LG");
        this.owner.activity.startActivity(intt);
    }

    @Override public void onFailed(String message) {
        SvConst.INSTANCE.showToast(message);
        // Clicks are re-allowed on failure; success touches this flag only when the data is missing.
        SvConst.INSTANCE.setClickAble(true);
    }
}
