/*
 * Handles a further page. When the code is "101" and items are present, it copies each one into
 * the shared list, advances page and starts the timer that later redraws the list and reopens the
 * gate. An empty page or any other code hides the footer and keeps the gate closed, so no more
 * pages are requested until a refresh.
 */
package app.feedback

import android.view.View
import app.core.ResultCallback
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels
import com.sollemex.view.lgsdk.models.SvLGModels

class LgListCallback(private val fragment: CenterFragment, private val timer: LoadDelayTimer) :
    ResultCallback {
    override fun onSuccess(result: String) {
        val apiResponse: SvLGModels = GsonParser.fromJson2(
            result, "body",
            result, SvLGModels::class.java
        )
        if (apiResponse.code == "101") {
            if (apiResponse.data.lgList.isNotEmpty()) {
                for (i in 0 until apiResponse.data.lgList.size) {
                    // Each item is rebuilt as a center-list ListLG from its five fields, in this
                    // order.
                    fragment.list.add(
                        SvCenterModels.CenterData.PageData.LGData.ListLG(
                            apiResponse.data.lgList[i].lgid,
                            apiResponse.data.lgList[i].lgTitle,
                            apiResponse.data.lgList[i].lgUrl,
                            apiResponse.data.lgList[i].lgIcon,
                            apiResponse.data.lgList[i].lgType
                        )
                    )
                }
                // Raised before the timer, so the next request asks for the following page.
                fragment.page++
                timer.start()
            } else {
                // An empty page is taken as the end of the list.
                fragment.binding.container.visibility = View.GONE
                fragment.reachedEnd = true
            }
        } else {
            fragment.binding.container.visibility = View.GONE
            fragment.reachedEnd = true
        }
    }

    /**
     * Hides the footer and clears reachedEnd, so scrolling can request the same page again.
     */
    override fun onFailed(t: String?) {
        SvConst.loge(fragment.TAG, "t $t")
        fragment.binding.container.visibility = View.GONE
        fragment.reachedEnd = false
    }
}
