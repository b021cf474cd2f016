/*
 * Turns a server response for the purchase screen into the contents of a HalfInAppDialog. The JSON
 * body is parsed into SvInAppDataModels, and its code decides whether a product grid or a message
 * is shown. Every path appends the response's banners to dialog.banners and pads them with
 * wrap-around copies. The same list then goes to a BannerAdapter and an IndicatorAdapter, and a
 * main-thread Handler advances the pager every 5000 ms. The pager callback and bindSliderToWindow
 * share that handler and runnable, and the lists must be filled before the adapters are built.
 */
package app.purchase

import adapter2.BannerAdapter
import adapter2.IndicatorAdapter
import adapter2.ProductListAdapter
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sollemex.centersdk.R
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import app.core.ResultCallback

/**
 * Result callback that holds the dialog it fills; it keeps no other state of its own.
 */
class InAppHalfResponseHandler(@JvmField val dialog: HalfInAppDialog) : ResultCallback {
    /**
     * Only the codes "101" and "555" change the dialog; any other code leaves it untouched,
     * loading view included. For "101", the price list's first entry picks the layout: a message
     * layout if its code is "555", otherwise a product grid. An exception while choosing falls
     * back to the message layout with a fixed string.
     */
    override fun onSuccess(response: String) {
        // fromJson2 receives the response twice along with the key "body". The cast throws
        // ClassCastException for any other result type, and nothing here catches it.
        val data = GsonParser.fromJson2(response, "body", response, SvInAppDataModels::class.java) as SvInAppDataModels
        if (data.code == "101") {
            SvConst.loge("SvInAppHalfDialogFragment", "if data.code == 101")
            // This runs before the try block, so a null data here throws out of onSuccess instead
            // of reaching the fallback.
            dialog.binding.value.textDescription.text = data.data!!.strText
            try {
                // A null priceList compares null with "555" and goes to the product-grid branch.
                // An empty list throws IndexOutOfBoundsException from get(0), which the catch
                // turns into the fallback message layout.
                if (data.data?.priceList?.get(0)?.code == "555") {
                    SvConst.loge("SvInAppHalfDialogFragment", "if data.data.PriceList?[0].code == 555")
                    dialog.binding.value.textDescription.visibility = View.GONE
                    // Only the image, link and type of each banner are copied; every new entry
                    // gets false as its last argument.
                    for (i in 0 until data.data!!.bannerPur.size) {
                        dialog.banners.add(
                            SvInAppDataModels.Data.BannerList(
                                data.data!!.bannerPur[i].image_banner,
                                data.data!!.bannerPur[i].link_banner,
                                data.data!!.bannerPur[i].type,
                                false))
                    }
                    // Copy the last banner to the front and the first to the end so the pager can loop
                    if (dialog.banners.size >= 2) {
                        // Worked case for banners [A, B, C]: this insert gives [C, A, B, C]. The
                        // next line appends the element now at index 1, which is the old first
                        // banner A, giving [C, A, B, C, A]. With fewer than two banners the list
                        // stays unpadded.
                        dialog.banners.add(0, dialog.banners[dialog.banners.size - 1])
                        dialog.banners.add(dialog.banners[1])
                    }
                    // Two-column vertical grid for the product list.
                    dialog.binding.value.recyclerProduct.layoutManager =
                        GridLayoutManager(dialog.mContext, 2, RecyclerView.VERTICAL, false)
                    // If mActivity is null, no adapter is built, bannerData stays null and the
                    // grid gets a null adapter. This branch does not fill tabList, so the adapter
                    // shows whatever the list already holds.
                    dialog.bannerData = dialog.mActivity?.let { ProductListAdapter(dialog.tabList, it) }
                    dialog.bannerData?.setOnItemSelectClickListener(ProductItemClickListener())
                    dialog.binding.value.recyclerProduct.adapter = dialog.bannerData

                    // The handler and runnable are local to this call. They stay reachable through
                    // the page callback and the attach listener below, which both reschedule the
                    // same runnable.
                    val sliderHandler = Handler(Looper.getMainLooper())
                    // Moves one page forward with animation and does not repost itself. The scroll
                    // it starts fires onPageScrollStateChanged, which posts the next run, so the
                    // slide show keeps going.
                    val sliderRunnable = Runnable {
                        val next = dialog.binding.value.viewPagerBanner.currentItem + 1
                        dialog.binding.value.viewPagerBanner.setCurrentItem(next, true)
                    }
                    sliderHandler.postDelayed(sliderRunnable, 5000)

                    // Both adapters receive the padded list, so the pager and the indicator count
                    // the wrap-around copies too.
                    dialog.pagerData = BannerAdapter(dialog.banners, dialog.mActivity)
                    dialog.dotAdapter = IndicatorAdapter(1, dialog.banners)
                    dialog.binding.value.viewPagerBanner.adapter = dialog.pagerData
                    dialog.binding.value.viewPagerBanner.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // Landing on a padding copy jumps, without animation, to the real page
                            // it mirrors. With [C, A, B, C, A] (size 5), position 0 jumps to 3,
                            // the real C. Position 4 jumps to 5 - 4 = 1, the real A, so swiping
                            // past either end looks continuous.
                            if (position == 0) {
                                dialog.binding.value.viewPagerBanner.setCurrentItem(dialog.banners.size - 2, false)
                            } else {
                                if (position == dialog.banners.size - 1) {
                                    dialog.binding.value.viewPagerBanner.setCurrentItem(
                                        dialog.banners.size - position,
                                        false)
                                }
                            }
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        // Every state change cancels the pending advance and posts it again. The
                        // pager therefore waits a full 5000 ms after the last drag or settle
                        // before moving on.
                        override fun onPageScrollStateChanged(state: Int) {
                            sliderHandler.removeCallbacks(sliderRunnable)
                            sliderHandler.postDelayed(sliderRunnable, 5000)
                        }
                    })
                    // Starts on index 1, which is the first real banner when the list was padded,
                    // so the user can also swipe back to the copy at index 0.
                    dialog.binding.value.viewPagerBanner.setCurrentItem(1, false)
                    // The attach listener is added after the first postDelayed. If the pager is
                    // already attached, the first advance comes from that earlier post.
                    bindSliderToWindow(dialog.binding.value.viewPagerBanner, sliderHandler, sliderRunnable)
                    dialog.binding.value.recyclerIndicator.layoutManager = LinearLayoutManager(dialog.mContext,
                                                                               LinearLayoutManager.HORIZONTAL,
                                                                               false)
                    dialog.binding.value.recyclerIndicator.adapter = dialog.dotAdapter

                    // The message layout hides the product grid and shows the server message in
                    // textMessage.
                    dialog.binding.value.recyclerProduct.visibility = View.GONE
                    dialog.binding.value.textMessage.visibility = View.VISIBLE
                    dialog.binding.value.loadingView.visibility = View.GONE
                    dialog.binding.value.textMessage.text = data.message
                } else {
                    SvConst.loge("SvInAppHalfDialogFragment", "else data.data.PriceList?[0].code == 555")
                    // Each price entry becomes a ProductList with coin, both prices and
                    // product_id, and the last three fields are empty strings. A null priceList
                    // leaves tabList as it was.
                    if (data.data?.priceList != null) {
                        for (i in 0 until data.data!!.priceList!!.size) {
                            dialog.tabList.add(
                                SvInAppDataModels.Data.ProductList(data.data!!.priceList!![i].coin,
                                                                   data.data!!.priceList!![i].price_TH,
                                                                   data.data!!.priceList!![i].price_USD,
                                                                   data.data!!.priceList!![i].product_id,
                                                                   "",
                                                                   "",
                                                                   ""))
                        }
                    }
                    // Same banner copy as the message branch. Here the product grid keeps its
                    // current visibility and textMessage is not touched.
                    for (i in 0 until data.data!!.bannerPur.size) {
                        dialog.banners.add(
                            SvInAppDataModels.Data.BannerList(
                                data.data!!.bannerPur[i].image_banner,
                                data.data!!.bannerPur[i].link_banner,
                                data.data!!.bannerPur[i].type,
                                false))
                    }

                    // Same wrap-around padding as above; see the [C, A, B, C, A] example.
                    if (dialog.banners.size >= 2) {
                        dialog.banners.add(0, dialog.banners[dialog.banners.size - 1])
                        dialog.banners.add(dialog.banners[1])
                    }
                    dialog.binding.value.recyclerProduct.layoutManager =
                        GridLayoutManager(dialog.mContext, 2, RecyclerView.VERTICAL, false)
                    // tabList was filled just above, so in this branch the grid lists the
                    // response's prices.
                    dialog.bannerData = dialog.mActivity?.let {
                        ProductListAdapter(dialog.tabList,
                                           it)
                    }
                    dialog.bannerData?.setOnItemSelectClickListener(ProductItemClickListener())
                    dialog.binding.value.recyclerProduct.adapter = dialog.bannerData

                    val sliderHandler = Handler(Looper.getMainLooper())
                    val sliderRunnable = Runnable {
                        val next = dialog.binding.value.viewPagerBanner.currentItem + 1
                        dialog.binding.value.viewPagerBanner.setCurrentItem(next, true)
                    }
                    sliderHandler.postDelayed(sliderRunnable, 5000)

                    dialog.pagerData = BannerAdapter(dialog.banners, dialog.mActivity)
                    dialog.dotAdapter = IndicatorAdapter(1, dialog.banners)
                    dialog.binding.value.viewPagerBanner.adapter = dialog.pagerData
                    dialog.binding.value.viewPagerBanner.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            if (position == 0) {
                                dialog.binding.value.viewPagerBanner.setCurrentItem(dialog.banners.size - 2, false)
                            } else {
                                if (position == dialog.banners.size - 1) {
                                    dialog.binding.value.viewPagerBanner.setCurrentItem(
                                        dialog.banners.size - position,
                                        false)
                                }
                            }
                        }

                        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                        override fun onPageScrollStateChanged(state: Int) {
                            sliderHandler.removeCallbacks(sliderRunnable)
                            sliderHandler.postDelayed(sliderRunnable, 5000)
                        }
                    })
                    dialog.binding.value.viewPagerBanner.setCurrentItem(1, false)
                    bindSliderToWindow(dialog.binding.value.viewPagerBanner, sliderHandler, sliderRunnable)
                    dialog.binding.value.recyclerIndicator.layoutManager = LinearLayoutManager(dialog.mContext,
                                                                               LinearLayoutManager.HORIZONTAL,
                                                                               false)
                    dialog.binding.value.recyclerIndicator.adapter = dialog.dotAdapter
                    // Only the loading view is hidden, which leaves the grid as the visible
                    // content.
                    dialog.binding.value.loadingView.visibility = View.GONE
                }
            } catch (e: Exception) {
                // Reached from any exception in the try block. It rebuilds the message layout with
                // the text_close_tup string resource in place of data.message.
                e.printStackTrace()
                dialog.binding.value.textDescription.visibility = View.GONE
                for (i in 0 until data.data!!.bannerPur.size) {
                    dialog.banners.add(
                        SvInAppDataModels.Data.BannerList(
                            data.data!!.bannerPur[i].image_banner,
                            data.data!!.bannerPur[i].link_banner,
                            data.data!!.bannerPur[i].type,
                            false))
                }
                // Same wrap-around padding as in the try block.
                if (dialog.banners.size >= 2) {
                    dialog.banners.add(0, dialog.banners[dialog.banners.size - 1])
                    dialog.banners.add(dialog.banners[1])
                }
                dialog.binding.value.recyclerProduct.layoutManager =
                    GridLayoutManager(dialog.mContext, 2, RecyclerView.VERTICAL, false)
                dialog.bannerData = dialog.mActivity?.let {
                    ProductListAdapter(dialog.tabList,
                                       it)
                }
                dialog.bannerData?.setOnItemSelectClickListener(ProductItemClickListener())
                dialog.binding.value.recyclerProduct.adapter = dialog.bannerData

                val sliderHandler = Handler(Looper.getMainLooper())
                val sliderRunnable = Runnable {
                    val next = dialog.binding.value.viewPagerBanner.currentItem + 1
                    dialog.binding.value.viewPagerBanner.setCurrentItem(next, true)
                }
                sliderHandler.postDelayed(sliderRunnable, 5000)

                dialog.pagerData = BannerAdapter(dialog.banners, dialog.mActivity)
                dialog.dotAdapter = IndicatorAdapter(1, dialog.banners)
                dialog.binding.value.viewPagerBanner.adapter = dialog.pagerData
                dialog.binding.value.viewPagerBanner.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        if (position == 0) {
                            dialog.binding.value.viewPagerBanner.setCurrentItem(dialog.banners.size - 2, false)
                        } else {
                            if (position == dialog.banners.size - 1) {
                                dialog.binding.value.viewPagerBanner.setCurrentItem(dialog.banners.size - position,
                                                                      false)
                            }
                        }
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageScrollStateChanged(state: Int) {
                        sliderHandler.removeCallbacks(sliderRunnable)
                        sliderHandler.postDelayed(sliderRunnable, 5000)
                    }
                })
                dialog.binding.value.viewPagerBanner.setCurrentItem(1, false)
                bindSliderToWindow(dialog.binding.value.viewPagerBanner, sliderHandler, sliderRunnable)
                dialog.binding.value.recyclerIndicator.layoutManager = LinearLayoutManager(dialog.mContext,
                                                                           LinearLayoutManager.HORIZONTAL,
                                                                           false)
                dialog.binding.value.recyclerIndicator.adapter = dialog.dotAdapter

                dialog.binding.value.recyclerProduct.visibility = View.GONE
                dialog.binding.value.textMessage.visibility = View.VISIBLE
                dialog.binding.value.loadingView.visibility = View.GONE
                dialog.binding.value.textMessage.text = dialog.getString(R.string.text_close_tup)
            }
        } else if (data.code == "555") {
            // Top-level "555" response: same message layout as the nested case, but
            // textDescription is hidden without ever receiving strText.
            SvConst.loge("SvInAppHalfDialogFragment", "else if data.code == 555")
            dialog.binding.value.textDescription.visibility = View.GONE
            for (i in 0 until data.data!!.bannerPur.size) {
                dialog.banners.add(
                    SvInAppDataModels.Data.BannerList(
                        data.data!!.bannerPur[i].image_banner,
                        data.data!!.bannerPur[i].link_banner,
                        data.data!!.bannerPur[i].type,
                        false))
            }

            // Same wrap-around padding; fewer than two banners are left as they are.
            if (dialog.banners.size >= 2) {
                dialog.banners.add(0, dialog.banners[dialog.banners.size - 1])
                dialog.banners.add(dialog.banners[1])
            }
            dialog.binding.value.recyclerProduct.layoutManager =
                GridLayoutManager(dialog.mContext, 2, RecyclerView.VERTICAL, false)
            dialog.bannerData = dialog.mActivity?.let {
                ProductListAdapter(dialog.tabList,
                                   it)
            }
            dialog.bannerData?.setOnItemSelectClickListener(ProductItemClickListener())
            dialog.binding.value.recyclerProduct.adapter = dialog.bannerData

            val sliderHandler = Handler(Looper.getMainLooper())
            val sliderRunnable = Runnable {
                val next = dialog.binding.value.viewPagerBanner.currentItem + 1
                dialog.binding.value.viewPagerBanner.setCurrentItem(next, true)
            }
            // First advance after 5000 ms. Later advances are driven by scroll-state changes and
            // window attachment.
            sliderHandler.postDelayed(sliderRunnable, 5000)

            dialog.pagerData = BannerAdapter(dialog.banners, dialog.mActivity)
            dialog.dotAdapter = IndicatorAdapter(1, dialog.banners)
            dialog.binding.value.viewPagerBanner.adapter = dialog.pagerData
            dialog.binding.value.viewPagerBanner.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position == 0) {
                        dialog.binding.value.viewPagerBanner.setCurrentItem(dialog.banners.size - 2, false)
                    } else {
                        if (position == dialog.banners.size - 1) {
                            dialog.binding.value.viewPagerBanner.setCurrentItem(dialog.banners.size - position,
                                                                  false)
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {
                    sliderHandler.removeCallbacks(sliderRunnable)
                    sliderHandler.postDelayed(sliderRunnable, 5000)
                }
            })
            dialog.binding.value.viewPagerBanner.setCurrentItem(1, false)
            bindSliderToWindow(dialog.binding.value.viewPagerBanner, sliderHandler, sliderRunnable)
            dialog.binding.value.recyclerIndicator.layoutManager = LinearLayoutManager(dialog.mContext,
                                                                       LinearLayoutManager.HORIZONTAL,
                                                                       false)
            dialog.binding.value.recyclerIndicator.adapter = dialog.dotAdapter

            dialog.binding.value.recyclerProduct.visibility = View.GONE
            dialog.binding.value.textMessage.visibility = View.VISIBLE
            dialog.binding.value.loadingView.visibility = View.GONE
            dialog.binding.value.textMessage.text = data.message
        }
    }

    /**
     * Ties the slide timer to the view's window attachment. On attach, any pending advance is
     * replaced by a fresh 5000 ms delay. On detach it is removed, so the runnable does not run
     * while the pager is off the window. Each call adds a new listener, and none is removed here.
     */
    private fun bindSliderToWindow(view: View, handler: Handler, runnable: Runnable) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 5000)
            }

            override fun onViewDetachedFromWindow(v: View) {
                handler.removeCallbacks(runnable)
            }
        })
    }

    /**
     * Failures are ignored: the loading view is not hidden, and no banners or products are added.
     */
    override fun onFailed(response: String) {}
}
