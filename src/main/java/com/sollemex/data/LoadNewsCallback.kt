/*
 * Turns a raw centre response into three news strings for the listener. It parses the body, scans
 * the page-centre entries for a menu of type NEWS, and passes on that entry's tab, category and
 * app lists.
 */
package com.sollemex.data

import app.core.ResultCallback
import com.sollemex.view.center.models.SvCenterModels

class LoadNewsCallback(private val listener: SvCenterShow.ListenerLoadNews) : ResultCallback {

    override fun onFailed(t: String?) {
        // A null failure message is dropped, so the listener is not called at all.
        if (t != null) listener.onFailed(t)
    }

    override fun onSuccess(body: String) {
        val svJO = GsonParser.fromJson2(body, "body", body, SvCenterModels::class.java)
        var mTabNews: String? = ""
        var mListNewsCat: String? = ""
        var mListNewsApp: String? = ""
        // If several entries are NEWS, the last one wins, because each match overwrites the three
        // values.
        for (i in svJO.data.pageCenter.indices) {
            if (PageCenterHelper.getPageCenterItem(svJO, i).menuType == "NEWS") {
                mTabNews = PageCenterHelper.getPageCenterItem(svJO, i).listTab
                mListNewsCat = PageCenterHelper.getPageCenterItem(svJO, i).listNewsCat
                mListNewsApp = PageCenterHelper.getPageCenterItem(svJO, i).listNewsApp
            }
        }

        // With no NEWS entry the values stay empty strings and are still passed on. Only a null
        // field from a matched entry stops the call.
        if (mTabNews != null && mListNewsCat != null && mListNewsApp != null) {
            listener.onSuccess(mTabNews, mListNewsCat, mListNewsApp)
        }
    }
}
