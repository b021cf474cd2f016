package app.webview

/** Told when the full-screen video closes, and when it is to reload after a top-up (the video's URL). */
interface RefreshListener {
    fun onClickFullScreen()

    fun onRefresh(viewVideo: String)
}
