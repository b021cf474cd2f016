package app.popup

import app.webview.RefreshListener
import com.sollemex.data.SvConst

/**
 * Only logs onRefresh. The video string and the close are ignored.
 */
class LoggingRefreshListener : RefreshListener {
    override fun onRefresh(viewVideo: String) {
        SvConst.loge("TAG","onRefresh")
    }

    override fun onClickFullScreen() {
    }

}
