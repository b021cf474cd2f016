/*
 * Turns a successful center-page response into the rows of the fragment's main list and attaches
 * them to its RecyclerView. The JSON body is parsed into SvCenterModels, and page item 1 fills the
 * fragment's app, contact, recommended, banner, news and pin lists. Marker rows are inserted ahead
 * of the news so the adapter can place its sections. The fragment's lists are only appended to
 * here, so they must be empty before a result arrives or entries pile up.
 */
package app.list

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.CenterAdapter
import app.core.ResultCallback
import com.sollemex.data.GsonParser
import com.sollemex.data.PageCenterHelper
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.center.models.SvCenterModels

class CenterLoader(private val activity: NewsFragment) : ResultCallback {
    override fun onSuccess(r: String) {

        // The response string is handed to the parser twice, once as the source and once as a
        // further argument, with "body" naming the part to read.
        val parsed = GsonParser.fromJson2(r,"body",r,SvCenterModels::class.java)

        // Only code "101" builds the list; any other code returns without touching the fragment.
        if (parsed.code == "101"){
            activity.moreNews = PageCenterHelper.getPageCenterItem(parsed, 1).loadAPI
            // Each icon group can carry icon apps, starred contacts and recommended apps, and
            // every non-null entry of each is appended, in group order, to the matching fragment
            // list.
            PageCenterHelper.getPageCenterItem(parsed, 1).listIconApp?.let { iconGroups ->
                for (i in iconGroups.indices) {
                    PageCenterHelper.getPageCenterItem(parsed, 1).listIconApp?.get(i)?.iconApp?.let { iconApps ->
                        for (j in iconApps.indices){
                            PageCenterHelper.getPageCenterItem(parsed, 1).listIconApp?.get(i)?.iconApp?.let { items ->
                                items[j]?.let { activity.appList.add(it) }
                            }

                        }

                    }

                    PageCenterHelper.getPageCenterItem(parsed, 1).listIconApp?.get(i)?.contactStar?.let { contacts ->
                        for (t in contacts.indices){
                            PageCenterHelper.getPageCenterItem(parsed, 1).listIconApp?.get(i)?.contactStar?.let { items ->
                                items[t]?.let { activity.contactList.add(it) }
                            }

                        }
                    }

                    PageCenterHelper.getPageCenterItem(parsed, 1).listIconApp?.get(i)?.recommended?.let { recommendedApps ->
                        for (s in recommendedApps.indices){
                            PageCenterHelper.getPageCenterItem(parsed, 1).listIconApp?.get(i)?.recommended?.let { items ->
                                items[s]?.let { activity.recommended.add(it) }
                            }

                        }
                    }
                }

            }
            // Marker rows hold only a type string and otherwise blank fields.
            activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(0,"banner","","","","","","","","",""))

            // Contact comes before recommended only when the first icon group has starred
            // contacts; otherwise recommended goes first.
            if (parsed.data.pageCenter[1].listIconApp?.get(0)?.contactStar != null) {
                activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(0,"contact","","","","","","","","",""))
                activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(0,"recommended","","","","","","","","",""))
            } else {
                activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(0,"recommended","","","","","","","","",""))
                activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(0,"contact","","","","","","","","",""))
            }

            activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(0,"app","","","","","","","","",""))
            activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(0,"header","","","","","","","","",""))

            for (i in 0 until parsed.data.pageCenter[1].bannerApp.size) {
                // Banners that link to this app's own package, or that have no introduce text, are
                // left out.
                if (PageCenterHelper.getPageCenterItem(parsed, 1).bannerApp[i].bannerappLinkstoregoogle != SvConst.appPackage &&
                    PageCenterHelper.getPageCenterItem(parsed, 1).bannerApp[i].bannerappdataintroduce != null) {
                    activity.bannerList.add(PageCenterHelper.getPageCenterItem(parsed, 1).bannerApp[i])
                }
            }

            for (i in 0 until PageCenterHelper.getPageCenterItem(parsed, 1).newsApp.news.size) {
                // With SDK ads on, unlock false and a native view loaded, an ad marker (id 999)
                // goes before news items 0 and 5, so eight news items add ten rows.
                if (SvConst.isSdkAd == true) {
                    try {
                        SvConst.isUnlock?.let { unlock ->
                            if (!unlock && SvGetViews.nativeContent != null && (i == 0 || i  == 5)) {
                                activity.newsList.add(SvCenterModels.CenterData.PageData.NewsData.News(999,"ad","","","","","","","","",""))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                activity.newsList.add(PageCenterHelper.getPageCenterItem(parsed, 1).newsApp.news[i])
            }

            for (i in 0 until PageCenterHelper.getPageCenterItem(parsed, 1).newsApp.pin.size) {
                activity.pinList.add(PageCenterHelper.getPageCenterItem(parsed, 1).newsApp.pin[i])
            }

            // With at least two banners, the last is copied to the front and the original first to
            // the end: [A, B, C] becomes [C, A, B, C, A].
            if (activity.bannerList.size >= 2) {
                activity.bannerList.add(0, activity.bannerList[activity.bannerList.size - 1])
                activity.bannerList.add(activity.bannerList[1])
            }

            // The loop breaks after one removal per row, so it stops before the shifted indices
            // matter, and at most one matching entry per row is removed.
            for (i in 0 until activity.appList.size) {
                for (j in 0 until activity.appList[i].iconappdatarow.size) {
                    if (activity.appList[i].iconappdatarow[j].iconappLinkstoregoogle == SvConst.appPackage) {
                        activity.appList[i].iconappdatarow.remove(activity.appList[i].iconappdatarow[j])
                        break
                    }
                }
            }

            // A new adapter is built on every successful result, and endReached is cleared once
            // the list is attached.
            activity.adapter = CenterAdapter(activity.requireActivity(), activity.newsList, activity.pinList, activity.bannerList, activity.appList, activity.contactList, activity.recommended)
            activity.binding.rvMain.adapter = activity.adapter
            activity.binding.rvMain.layoutManager = LinearLayoutManager(activity.requireActivity(),LinearLayoutManager.VERTICAL,false)
            activity.endReached = false
        }
    }

    override fun onFailed(t: String?) {
        // A failed request only logs the message; the list is left as it was.
        SvConst.loge(activity.tags, "t $t")
    }
}
