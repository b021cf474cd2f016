/*
 * A refresh listener whose refresh only logs a tag and whose full screen click does nothing.
 */
package app.lanmetro

import com.sollemex.data.SvConst
import app.webview.RefreshListener

class RefreshCallback : RefreshListener {
    override fun onRefresh(viewVideo: String) {
        SvConst.loge("TAG", "onRefresh")
    }

    override fun onClickFullScreen() {
    }

}
