/*
 * Handles the reply to the first load. When its code is "101", it fills the fragment's list and
 * banners from the page item at index 2 and takes that item's loadAPI as the base URL for later
 * pages. It then binds a new adapter and layout manager and opens the reachedEnd gate. Any other
 * code leaves the lists empty and the gate unchanged, and a failure is only logged.
 */
package app.feedback

import androidx.recyclerview.widget.LinearLayoutManager
import adapter.BannerPagerAdapter
import app.core.ResultCallback
import com.sollemex.data.GsonParser
import com.sollemex.data.PageCenterHelper
import com.sollemex.data.SvConst
import com.sollemex.view.center.models.SvCenterModels

class InitialLoadCallback(private val fragment: CenterFragment) : ResultCallback {
    override fun onSuccess(result: String) {
        val apiResponse: SvCenterModels = GsonParser.fromJson2(
            result, "body",
            result, SvCenterModels::class.java
        )
        if (apiResponse.code == "101") {
            // Every later loadMore request is built from this URL.
            fragment.baseUrl = PageCenterHelper.getPageCenterItem(
                apiResponse,
                2
            ).loadAPI
            // Items are appended in order to lists that loadCenterList has just cleared; lgData!!
            // throws if the item has no data.
            for (i in 0 until PageCenterHelper.getPageCenterItem(
                    apiResponse,
                    2
                ).lgData!!.lgList.size
            ) {
                fragment.list.add(
                    PageCenterHelper.getPageCenterItem(
                        apiResponse,
                        2
                    ).lgData!!.lgList[i]
                )
            }
            for (i in 0 until PageCenterHelper.getPageCenterItem(
                    apiResponse,
                    2
                ).lgData!!.lgBanner.size
            ) {
                fragment.banners.add(
                    PageCenterHelper.getPageCenterItem(
                        apiResponse,
                        2
                    ).lgData!!.lgBanner[i]
                )
            }
            // Wrap the banners for looping: a copy of the last at the front, a copy of the first at the end
            if (fragment.banners.isNotEmpty()) {
                fragment.banners.add(0, fragment.banners[fragment.banners.size - 1])
                // After the insert at 0, index 1 holds the original first banner: [A,B,C] becomes
                // [C,A,B,C], then [C,A,B,C,A]. Only done when there is at least one banner.
                fragment.banners.add(fragment.banners[1])
            }
            // A new adapter is bound to the same list objects rather than notifying the old one.
            fragment.adapter = BannerPagerAdapter(fragment.list, fragment.banners, fragment.requireActivity())
            val recyclerView = fragment.binding.recyclerView
            recyclerView.adapter = fragment.adapter
            val orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = LinearLayoutManager(fragment.requireActivity(), orientation, false)
            // Opens the gate only now, so scroll loading starts after the first items are shown.
            fragment.reachedEnd = false
        }
    }

    override fun onFailed(t: String?) {
        // reachedEnd is left as it was, so the result depends on how the load was started.
        SvConst.loge(fragment.TAG, "t $t")
    }
}
