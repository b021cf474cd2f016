/*
 * A refresh hook for the full-screen video dialog that only writes a log line.
 */
package app.popup

import app.webview.RefreshListener
import com.sollemex.data.SvConst

class VideoRefreshListener : RefreshListener {
    override fun onRefresh(viewVideo: String) {
        SvConst.loge("TAG", "onRefresh")
    }

    override fun onClickFullScreen() {}
}
