package dialog2

class ListenerBridge(val host: PopupBannerDialog) {
    fun notifyResult(result: String) {
        host.mClickListener.onListener(result)
    }

    fun notifyClick(type: String?, title: String) {
        host.mClickListener.onClick(type, title)
    }
}
