/*
 * Answers a popup banner dialog's buttons by sending requests through the banner adapter's request
 * helper. Back posts the stored parameters to the SDK's token endpoint and passes the adapter and
 * dialog on to the token listener. Yes fetches this app's product list and hands the response,
 * together with the banner position, to a product list listener. Nothing is sent while the adapter
 * has no helper.
 */
package app.popup;

import com.sollemex.data.SvConst;
import com.sollemex.models.SvCheckVersionModels;

import app.core.AppPrefs;
import app.core.RequestSender;

import dialog2.AlertDialogFragment;
import dialog2.DialogCallback;

import java.util.HashMap;

public final class TimedPurchaseCallback implements DialogCallback {

    public final PopupBannerAdapter adapter;

    public final HashMap params;

    public final AlertDialogFragment dialog;

    /**
     * Banner index, forwarded only to the product list listener.
     */
    public final int position;

    public TimedPurchaseCallback(PopupBannerAdapter popupBannerAdapter, HashMap hashMap, AlertDialogFragment alertDialogFragment, int i) {
        this.adapter = popupBannerAdapter;
        this.params = hashMap;
        this.dialog = alertDialogFragment;
        this.position = i;
    }

    @Override // dialog2.DialogCallback
    public void onClickBack() {
        SvCheckVersionModels.DataRow.SdkConfig linkSdk = SvConst.INSTANCE.getLinkSdk();
        String url_gettokenLG = linkSdk != null ? linkSdk.getUrl_gettokenLG() : null;
        // With no SDK config or no token URL, the click is ignored.
        if (url_gettokenLG == null) {
            return;
        }
        PopupBannerAdapter popupBannerAdapter = adapter;
        RequestSender requestSender = popupBannerAdapter.getPopupHelper();
        // If the helper is missing, the click is dropped without a request and the dialog stays
        // open.
        if (requestSender != null) {
            requestSender.postRequest(url_gettokenLG, params, new TokenDismissListener(popupBannerAdapter, dialog));
        }
    }

    @Override // dialog2.DialogCallback
    public void onClickYes() {
        RequestSender requestSender = this.adapter.getPopupHelper();
        if (requestSender != null) {
            SvCheckVersionModels.DataRow.SdkConfig linkSdk = SvConst.INSTANCE.getLinkSdk();
            String url_product = linkSdk != null ? linkSdk.getUrl_product() : null;
            // Worked example: app id 7 appends ?appid=7&os=android&ver=2.0.5 to the product URL.
            requestSender.getRequest(url_product + "?appid=" + AppPrefs.getAppId() + "&os=android&ver=2.0.5", "", new ProductListListener(this.adapter, this.position));
        }
        // This runs whether or not a request went out, so clicking yes always closes the dialog.
        this.dialog.dismiss();
    }

    @Override // dialog2.DialogCallback
    public void onDismiss() {
    }
}
