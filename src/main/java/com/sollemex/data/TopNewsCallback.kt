package com.sollemex.data

import app.core.ResultCallback
import com.google.gson.Gson
import com.sollemex.view.news.SvListAppNewsLayout

/**
 * Reads the first page of the app's news ({code, message, data: {pin_news, list_news}}, code "101"
 * on success) into newList and hands it to the listener; any other reply reports its message.
 */
class TopNewsCallback(
    private val newList: ArrayList<SvListAppNewsLayout.NewsData>,
    private val listener: SvCenterShow.ListenerLoadNewHorizontal
) : ResultCallback {

    override fun onFailed(t: String?) {
        listener.onFailed(t ?: "")
    }

    override fun onSuccess(body: String) {
        try {
            val news = Gson().fromJson(body, SvListAppNewsLayout.ListAppNewsData::class.java)
            if (news.code == "101") {
                newList.addAll(news.data.list_news)
                listener.onLoad(newList)
            } else {
                listener.onFailed(news.message)
            }
        } catch (e: Exception) {
            listener.onFailed(e.message ?: "")
        }
    }
}
