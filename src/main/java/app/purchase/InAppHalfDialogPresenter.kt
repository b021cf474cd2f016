/*
 * Turns a JSON reply into the content of an in-app purchase half dialog: onSuccess parses the
 * reply, fills the fragment's shared lists tabs and items, and wires a looping banner pager, its
 * indicator row and a two-column product grid. The response code and the code of the first price
 * entry choose one of four setups, each with its own page callback and auto-advance function.
 * Within each setup, tabs must be filled and padded before BannerAdapter is built, and the pager
 * adapter must be set before setCurrentItem(1). Each setup posts one advance to the main thread
 * five seconds later.
 */
package app.purchase

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ResultCallback
import adapter2.BannerAdapter
import adapter2.IndicatorAdapter
import adapter2.ProductListAdapter
import com.sollemex.centersdk.R
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels

/**
 * Works as the ResultCallback for the dialog's data request and writes straight into the
 * fragment's binding, adapters and lists. The fragment therefore has to have its binding ready
 * before a result arrives.
 */
class InAppHalfDialogPresenter(val fragment: InAppPageFragment) : ResultCallback {

    /**
     * Holds the auto-advance actions that the delayed runnables call. They are static so a
     * runnable needs only the fragment reference.
     */
    companion object {
        // ฟังก์ชันช่วยเปลี่ยนหน้าอัตโนมัติตามเงื่อนไข
        fun advancePage(fragment: InAppPageFragment) {
            // Moves forward one page from wherever the pager is now, with animation. From page 1
            // this shows page 2.
            fragment.binding.bannerPager.setCurrentItem(fragment.binding.bannerPager.currentItem + 1, true)
        }
        fun advancePage2(fragment: InAppPageFragment) {
            fragment.binding.bannerPager.setCurrentItem(fragment.binding.bannerPager.currentItem + 1, true)
        }
        fun advancePage3(fragment: InAppPageFragment) {
            fragment.binding.bannerPager.setCurrentItem(fragment.binding.bannerPager.currentItem + 1, true)
        }
        fun advancePage4(fragment: InAppPageFragment) {
            fragment.binding.bannerPager.setCurrentItem(fragment.binding.bannerPager.currentItem + 1, true)
        }
    }

    /**
     * Handles three outcomes for code "101": a first price code of "555" gives a banner and
     * message view, other price data gives a product grid, and a thrown exception gives a banner
     * plus a close-message view. Code "555" gives a banner and message view. Any other code
     * changes nothing.
     */
    override fun onSuccess(response: String) {
        // Parses the whole reply into the model. Every later branch reads data.data.bannerPur, and
        // the "101" path also reads data.data.priceList.
        val data: SvInAppDataModels = GsonParser.fromJson2(response, "body", response, SvInAppDataModels::class.java) as SvInAppDataModels
        if (data.code == "101") {
            SvConst.loge("SvInAppHalfDialogFragment", "if data.code == 101")
            fragment.binding.tvText.text = data.data.strText
            try {
                // With a null priceList the comparison is false and control goes to the else
                // branch. With an empty list, get(0) throws and control goes to the catch block.
                if (data.data.priceList?.get(0)?.code == "555") {
                    SvConst.loge("SvInAppHalfDialogFragment", "if data.data.PriceList?[0].code == 555")
                    fragment.binding.tvText.visibility = View.GONE

                    // Appends to fragment.tabs without clearing it first, so the list grows from
                    // whatever it already holds.
                    for (i in 0..data.data.bannerPur.size - 1) {
                        fragment.tabs.add(SvInAppDataModels.Data.BannerList(
                            data.data.bannerPur[i].image_banner,
                            data.data.bannerPur[i].link_banner,
                            data.data.bannerPur[i].type, false
                        ))
                    }

                    // Pads the list so the carousel can wrap around. With banners A, B, C the list
                    // becomes C, A, B, C after the insert and C, A, B, C, A after the append. With
                    // a single banner nothing is padded.
                    if (fragment.tabs.size >= 2) {
                        val lastItem = fragment.tabs[fragment.tabs.size - 1]
                        fragment.tabs.add(0, lastItem)

                        // Reads index 1 after the insert at 0, so this is the original first
                        // banner, not the copied last one.
                        val firstItem = fragment.tabs[1]
                        fragment.tabs.add(firstItem)
                    }

                    // Sets a two-column vertical grid. This branch adds nothing to fragment.items,
                    // so the grid shows only what the list already holds.
                    fragment.binding.rvProduct.layoutManager = GridLayoutManager(fragment.mContext, 2, GridLayoutManager.VERTICAL, false)
                    // Stays null when mActivity is null. The let below then skips the click
                    // listener, and the RecyclerView gets a null adapter.
                    fragment.adsLoader = fragment.mActivity?.let { ProductListAdapter(fragment.items, it) }
                    fragment.adsLoader.let {
                        it?.setOnItemClickListener(ProductItemClickListener())
                    }
                    fragment.binding.rvProduct.adapter = fragment.adsLoader

                    // Auto scroll after 5 seconds
                    val mainLooper = Looper.getMainLooper()
                    val autoScrollHandler = Handler(mainLooper)
                    val autoScrollRunnable = Runnable { advancePage(fragment) }
                    // Posts the runnable once, five seconds out, on the main thread, so
                    // advancePage runs on the UI thread.
                    autoScrollHandler.postDelayed(autoScrollRunnable, 5000)

                    // Both adapters share the same padded tabs list. Later changes to tabs are
                    // seen by both adapters.
                    fragment.pageData = BannerAdapter(fragment.tabs, fragment.mActivity)
                    fragment.pagerAdapter = IndicatorAdapter(1, fragment.tabs)

                    fragment.binding.bannerPager.adapter = fragment.pageData
                    // Gives the callback the same handler and runnable that were just posted.
                    fragment.binding.bannerPager.registerOnPageChangeCallback(LoopPageCallbackB(fragment, autoScrollHandler, autoScrollRunnable))
                    // Starts at index 1, the first real banner, without animation, so the padding
                    // copy at index 0 is never shown first.
                    fragment.binding.bannerPager.setCurrentItem(1, false)
                    fragment.binding.rvIndicator.layoutManager = LinearLayoutManager(fragment.mContext, RecyclerView.HORIZONTAL, false)
                    fragment.binding.rvIndicator.adapter = fragment.pagerAdapter

                    // Hides the product grid and shows the server's message text in its place.
                    fragment.binding.rvProduct.visibility = View.GONE
                    fragment.binding.tvMessage.visibility = View.VISIBLE
                    fragment.binding.loadingView.visibility = View.GONE
                    fragment.binding.tvMessage.text = data.message
                } else {
                    SvConst.loge("SvInAppHalfDialogFragment", "else data.data.PriceList?[0].code == 555")

                    // Copies each price entry into a ProductList item and passes empty strings for
                    // the last three fields. A null priceList skips the copying.
                    data.data.priceList?.let {
                        for (i in 0..it.size - 1) {
                            fragment.items.add(SvInAppDataModels.Data.ProductList(it[i].coin, it[i].price_TH, it[i].price_USD, it[i].product_id, "", "", ""))
                        }
                    }

                    for (i in 0..data.data.bannerPur.size - 1) {
                        fragment.tabs.add(SvInAppDataModels.Data.BannerList(
                            data.data.bannerPur[i].image_banner,
                            data.data.bannerPur[i].link_banner,
                            data.data.bannerPur[i].type, false
                        ))
                    }

                    // Pads in the same way as the other branches, so index 1 is again the first
                    // real banner.
                    if (fragment.tabs.size >= 2) {
                        val lastItem = fragment.tabs[fragment.tabs.size - 1]
                        fragment.tabs.add(0, lastItem)

                        val firstItem = fragment.tabs[1]
                        fragment.tabs.add(firstItem)
                    }

                    fragment.binding.rvProduct.layoutManager = GridLayoutManager(fragment.mContext, 2, GridLayoutManager.VERTICAL, false)
                    fragment.adsLoader = fragment.mActivity?.let { ProductListAdapter(fragment.items, it) }
                    fragment.adsLoader.let {
                        it?.setOnItemClickListener(ProductItemClickListener())
                    }
                    fragment.binding.rvProduct.adapter = fragment.adsLoader

                    val mainLooper = Looper.getMainLooper()
                    val autoScrollHandler = Handler(mainLooper)
                    // Same five-second single post as above, but it calls advancePage4 so that
                    // this setup has its own action.
                    val autoScrollRunnable = Runnable { advancePage4(fragment) }
                    autoScrollHandler.postDelayed(autoScrollRunnable, 5000)

                    fragment.pageData = BannerAdapter(fragment.tabs, fragment.mActivity)
                    fragment.pagerAdapter = IndicatorAdapter(1, fragment.tabs)

                    fragment.binding.bannerPager.adapter = fragment.pageData
                    // Registers LoopPageCallbackC with this branch's handler and runnable.
                    fragment.binding.bannerPager.registerOnPageChangeCallback(LoopPageCallbackC(fragment, autoScrollHandler, autoScrollRunnable))
                    fragment.binding.bannerPager.setCurrentItem(1, false)
                    fragment.binding.rvIndicator.layoutManager = LinearLayoutManager(fragment.mContext, RecyclerView.HORIZONTAL, false)
                    fragment.binding.rvIndicator.adapter = fragment.pagerAdapter

                    // Hides only the loading view here; the product grid keeps its current
                    // visibility so the items filled above can be seen.
                    fragment.binding.loadingView.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Prints the stack trace and then builds the fallback view from the same parsed
                // data.
                e.printStackTrace()
                fragment.binding.tvText.visibility = View.GONE

                // Appends to tabs again, on top of any banners the try block had already added
                // before it threw.
                for (i in 0..data.data.bannerPur.size - 1) {
                    fragment.tabs.add(SvInAppDataModels.Data.BannerList(
                        data.data.bannerPur[i].image_banner,
                        data.data.bannerPur[i].link_banner,
                        data.data.bannerPur[i].type, false
                    ))
                }

                if (fragment.tabs.size >= 2) {
                    val lastItem = fragment.tabs[fragment.tabs.size - 1]
                    fragment.tabs.add(0, lastItem)

                    val firstItem = fragment.tabs[1]
                    fragment.tabs.add(firstItem)
                }

                fragment.binding.rvProduct.layoutManager = GridLayoutManager(fragment.mContext, 2, GridLayoutManager.VERTICAL, false)
                fragment.adsLoader = fragment.mActivity?.let { ProductListAdapter(fragment.items, it) }
                fragment.adsLoader.let {
                    it?.setOnItemClickListener(ProductItemClickListener())
                }
                fragment.binding.rvProduct.adapter = fragment.adsLoader

                // Auto scroll after 5 seconds
                val mainLooper = Looper.getMainLooper()
                val autoScrollHandler = Handler(mainLooper)
                // Auto-advance for the fallback view goes through advancePage2.
                val autoScrollRunnable = Runnable { advancePage2(fragment) }
                autoScrollHandler.postDelayed(autoScrollRunnable, 5000)

                fragment.pageData = BannerAdapter(fragment.tabs, fragment.mActivity)
                fragment.pagerAdapter = IndicatorAdapter(1, fragment.tabs)

                fragment.binding.bannerPager.adapter = fragment.pageData
                // The fallback view uses LoopPageCallbackD.
                fragment.binding.bannerPager.registerOnPageChangeCallback(LoopPageCallbackD(fragment, autoScrollHandler, autoScrollRunnable))
                fragment.binding.bannerPager.setCurrentItem(1, false)
                fragment.binding.rvIndicator.layoutManager = LinearLayoutManager(fragment.mContext, RecyclerView.HORIZONTAL, false)
                fragment.binding.rvIndicator.adapter = fragment.pagerAdapter

                fragment.binding.rvProduct.visibility = View.GONE
                fragment.binding.tvMessage.visibility = View.VISIBLE
                fragment.binding.loadingView.visibility = View.GONE
                // Shows a fixed string resource instead of data.message.
                fragment.binding.tvMessage.text = fragment.getString(R.string.text_close_tup)
            }
        } else if (data.code == "555") {
            SvConst.loge("SvInAppHalfDialogFragment", "else if data.code == 555")
            fragment.binding.tvText.visibility = View.GONE

            for (i in 0..data.data.bannerPur.size - 1) {
                fragment.tabs.add(SvInAppDataModels.Data.BannerList(
                    data.data.bannerPur[i].image_banner,
                    data.data.bannerPur[i].link_banner,
                    data.data.bannerPur[i].type, false
                ))
            }

            if (fragment.tabs.size >= 2) {
                val lastItem = fragment.tabs[fragment.tabs.size - 1]
                fragment.tabs.add(0, lastItem)

                val firstItem = fragment.tabs[1]
                fragment.tabs.add(firstItem)
            }

            fragment.binding.rvProduct.layoutManager = GridLayoutManager(fragment.mContext, 2, GridLayoutManager.VERTICAL, false)
            fragment.adsLoader = fragment.mActivity?.let { ProductListAdapter(fragment.items, it) }
            fragment.adsLoader.let {
                it?.setOnItemClickListener(ProductItemClickListener())
            }
            fragment.binding.rvProduct.adapter = fragment.adsLoader

            val mainLooper = Looper.getMainLooper()
            val autoScrollHandler = Handler(mainLooper)
            val autoScrollRunnable = Runnable { advancePage3(fragment) }
            autoScrollHandler.postDelayed(autoScrollRunnable, 5000)

            fragment.pageData = BannerAdapter(fragment.tabs, fragment.mActivity)
            fragment.pagerAdapter = IndicatorAdapter(1, fragment.tabs)

            fragment.binding.bannerPager.adapter = fragment.pageData
            fragment.binding.bannerPager.registerOnPageChangeCallback(LoopPageCallback(fragment, autoScrollHandler, autoScrollRunnable))
            fragment.binding.bannerPager.setCurrentItem(1, false)
            fragment.binding.rvIndicator.layoutManager = LinearLayoutManager(fragment.mContext, RecyclerView.HORIZONTAL, false)
            fragment.binding.rvIndicator.adapter = fragment.pagerAdapter

            fragment.binding.rvProduct.visibility = View.GONE
            fragment.binding.tvMessage.visibility = View.VISIBLE
            fragment.binding.loadingView.visibility = View.GONE
            // Shows the server message once the grid and loading view are hidden.
            fragment.binding.tvMessage.text = data.message
        }
    }

    /**
     * Has an empty body, so a failed request leaves the dialog as it was, including any loading
     * view already showing.
     */
    override fun onFailed(response: String) {
    }
}
