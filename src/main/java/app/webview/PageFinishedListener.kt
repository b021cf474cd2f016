/*
 * Listener for a video reopened after a page refresh: dismissal resets the fragment's tabs, and a
 * refresh reloads pageUrl and stores the video for reopening.
 */
package app.webview

import com.sollemex.data.SvConst

class PageFinishedListener(val fragment: PppFragment) : RefreshListener {
    override fun onClickFullScreen() {
        fragment.mClickFullScreen.resetTabs()
    }

    override fun onRefresh(viewVideo: String) {
        fragment.bindingLazy.value.webView.loadUrl(fragment.pageUrl)
        fragment.url = viewVideo
        SvConst.loge(fragment.TAG, "onRefresh")
    }
}
