/*
 * Forwards result strings and clicks to the clickListener of a PopupBannerDialog.
 */
package dialog2

class ListenerBridge(val host: PopupBannerDialog) {
    fun notifyResult(result: String) {
        host.clickListener.onListener(result)
    }

    fun notifyClick(type: String?, title: String) {
        host.clickListener.onClick(type, title)
    }
}
