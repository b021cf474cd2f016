/*
 * Hooks into the news web view dialog: it logs button clicks while keeping the parent's result,
 * and puts a small banner into each created web view's banner container.
 */
package app.center

import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.news.SvListAppNewsLayout

class WebViewDialogCallbackImpl : SvListAppNewsLayout.WebViewOnDialogCallback() {

    override fun onClickBtn(
        dl: SvListAppNewsLayout.WebViewOnDialogFragment,
        btn: SvListAppNewsLayout.OnClickBtnInWebViewOnDialog
    ): Boolean {
        SvConst.loge("onClickBtn")
        return super.onClickBtn(dl, btn)
    }

    override fun onCreatedWebView(layoutWebView: SvListAppNewsLayout.LayoutWebView) {
        SvConst.loge("onCreatedWebView")
        SvGetViews.getBannerSmall(layoutWebView.flBanner)
    }
}
