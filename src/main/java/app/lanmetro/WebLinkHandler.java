/*
 * Answers a dialog's buttons on the web screen by sending network requests whose responses go to
 * follow-up callbacks. The back button posts the stored parameters to a token endpoint. The yes
 * button fetches the product list for this app. Both endpoint addresses are read from the SDK
 * configuration in SvConst at click time.
 */
package app.lanmetro;

import com.sollemex.data.SvConst;
import com.sollemex.models.SvCheckVersionModels;
import com.sollemex.view.SvWebChromeClient;

import app.core.AppPrefs;
import app.core.RequestSender;

import dialog2.AlertDialogFragment;
import dialog2.DialogCallback;

import java.util.HashMap;

public final class WebLinkHandler implements DialogCallback {

    public final RequestSender requestSender;
    public final HashMap params;
    public final SvWebChromeClient chromeClient;
    public final AlertDialogFragment dialog;
    /**
     * Passed unchanged to the price callback when yes is clicked.
     */
    public final String extraData;

    public WebLinkHandler(RequestSender requestSender, HashMap hashMap, SvWebChromeClient svWebChromeClient, AlertDialogFragment alertDialogFragment, String str) {
        this.requestSender = requestSender;
        this.params = hashMap;
        this.chromeClient = svWebChromeClient;
        this.dialog = alertDialogFragment;
        this.extraData = str;
    }

    @Override // dialog2.DialogCallback
    public void onClickBack() {
        SvCheckVersionModels.DataRow.SdkConfig linkSdk = SvConst.INSTANCE.getLinkSdk();
        String url_gettokenLG = linkSdk != null ? linkSdk.getUrl_gettokenLG() : null;
        // With no SDK config or no token URL, the click is ignored and the dialog stays open.
        if (url_gettokenLG == null) {
            return;
        }
        RequestSender requestSender = this.requestSender;
        // The dialog is handed to the token callback rather than dismissed here, so closing it is
        // left to that callback.
        requestSender.postRequest(url_gettokenLG, this.params, new TokenDialogCallback(this.chromeClient, this.dialog));
    }

    @Override // dialog2.DialogCallback
    public void onClickYes() {
        RequestSender requestSender = this.requestSender;
        SvCheckVersionModels.DataRow.SdkConfig linkSdk = SvConst.INSTANCE.getLinkSdk();
        String url_product = linkSdk != null ? linkSdk.getUrl_product() : null;
        // Worked example: app id 7 appends ?appid=7&os=android&ver=2.0.5 to the product URL. The
        // empty second argument is passed through as is.
        requestSender.getRequest(url_product + "?appid=" + AppPrefs.getAppId() + "&os=android&ver=2.0.5", "", new PriceDialogCallback(extraData, this.chromeClient));
        // The dialog closes as soon as getRequest returns, without waiting for the price response.
        dialog.dismiss();
    }

    @Override // dialog2.DialogCallback
    public void onDismiss() {}
}
