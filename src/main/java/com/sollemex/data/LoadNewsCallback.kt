package com.sollemex.data

import app.core.ResultCallback
import com.sollemex.view.center.models.SvCenterModels

class LoadNewsCallback(private val listener: SvCenterShow.ListenerLoadNews) : ResultCallback {

    override fun onFailed(t: String?) {
        // A null failure message is dropped, so the listener is never told.
        if (t != null) listener.onFailed(t)
    }

    override fun onSuccess(body: String) {
        val svJO = fromJson2(body, "body", body, SvCenterModels::class.java)
        var mTabNews: String? = ""
        var mListNewsCat: String? = ""
        var mListNewsApp: String? = ""
        // If several items are NEWS, the last one wins.
        for (i in svJO.data.pageCenter.indices) {
            if (svJO.getPageCenterItem(i).menuType == "NEWS") {
                mTabNews = svJO.getPageCenterItem(i).listTab
                mListNewsCat = svJO.getPageCenterItem(i).listNewsCat
                mListNewsApp = svJO.getPageCenterItem(i).listNewsApp
            }
        }

        // With no NEWS item the values stay "", so onSuccess still fires with empty strings. Only
        // a null field from a NEWS item stops it.
        if (mTabNews != null && mListNewsCat != null && mListNewsApp != null) {
            listener.onSuccess(mTabNews, mListNewsCat, mListNewsApp)
        }
    }
}
