/*
 * Handles the response for one news page: it parses the body, appends the items to the fragment's
 * newsList with optional ad placeholders, advances the page counter and starts the refresh timer.
 * A failure reopens paging, while an empty page or a code other than "101" closes it and hides the
 * footer.
 */
package app.list

import android.view.View
import app.core.ResultCallback
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.models.SvCenterModels.CenterData.PageData.NewsData.News
import com.sollemex.view.center.models.SvNewsModels

class NewsResponseCallback(
    private val fragment: NewsFragment,
    private val callback: AdapterRefreshTimer
): ResultCallback{

    override fun onFailed(message: String?){
        SvConst.loge(fragment.tags,"t $message")
        fragment.binding.footerLayout.visibility = View.GONE
        // page was not advanced, so the next scroll to the end asks for the same page again.
        fragment.endReached = false
    }

    override fun onSuccess(response: String){
        val gp = GsonParser.fromJson2(response, "body", response, SvNewsModels::class.java)

        if (gp.code == "101") {

            if(gp.data.news.isEmpty()){
                fragment.binding.footerLayout.visibility = View.GONE
                fragment.endReached = true
                return
            }

            for (index in gp.data.news.indices) {
                if (SvConst.isUnlock == false && SvConst.isSdkAd == true) {
                    // Placeholders go before news 0 and news 5: a page of 8 news yields 10
                    // entries, ad, n0 to n4, ad, n5 to n7.
                    if (SvGetViews.nativeContent != null && (index == 0 || index == 5)) {
                        fragment.newsList.add(
                            News(
                                999, "ad", "",
                                "", "", "", "", "", "",
                                "", ""
                            )
                        )
                    }
                }
                // Only selected fields are copied; three stay blank.
                fragment.newsList.add(
                    News(
                        gp.data.news[index].newsId,
                        gp.data.news[index].newsappId,
                        gp.data.news[index].newsappTitle,
                        gp.data.news[index].newsappImgNews,
                        gp.data.news[index].newsappUrlNews,
                        "",
                        "",
                        "",
                        gp.data.news[index].total_view,
                        gp.data.news[index].creationdate,
                        gp.data.news[index].newsType
                    )
                )
            }
            // Reached only for a non-empty page; endReached stays true here.
            fragment.page++
            callback.start()
        }else{
            fragment.binding.footerLayout.visibility = View.GONE
            fragment.endReached = true
        }

    }
}
