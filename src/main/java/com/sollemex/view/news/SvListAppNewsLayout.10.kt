package com.sollemex.view.news

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import kotlin.math.min

// This file shows part of the SvListAppNewsLayout class: its nested types for callbacks,
// drawable buttons, item and category data, downloads and fragment holders.
// Members used here that other parts declare:
//   companion object Instance { fun loge(message: String); fun dpToPx(dp: Float, resources: Resources): Float }
//   class LayoutWebView : FrameLayout
//   class ListAppNewsLayoutFragment : Fragment
//   enum class OnClickBtnInWebViewOnDialog
//   class OnClickItemNewsData
//   class WebViewOnDialogFragment : DialogFragment
class SvListAppNewsLayout : FrameLayout {

    private var callback: Callback? = null

    constructor(context: Context) : super(context) {
        onCreate(context)
    }

    // ==================================================================
    // ======================= const & Class & Enum & data class
    // ==================================================================
    abstract class Callback{
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData):Boolean
        /**
         * By default sharing is not handled and this returns false.
         */
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData):Boolean{return false}
        abstract fun onCreateViewHolderForAdapterNews(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        /**
         * The returned list is what gets used, so an override may return the input list or a
         * changed one.
         */
        abstract fun beforeSubmitListItemNews(type: ViewType, listItemNews:ArrayList<BaseItemData>, positionInsert:Int):ArrayList<BaseItemData>
        abstract val webViewOnDialogCallback:WebViewOnDialogCallback
    }


    abstract class WebViewOnDialogCallback{
        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
        open fun onClickReadMore(boo:Boolean){}
        /**
         * By default this returns false for every button.
         */
        open fun onClickBtn(dl:WebViewOnDialogFragment, btn:OnClickBtnInWebViewOnDialog):Boolean{return false}
    }

    interface CallListenerCategory{
        fun onClickTabCategory(nameTab: String)
    }
    interface CallListenerItemHighLightTop{
        fun onClickItemHighLightTop(newsUrl:String)
    }
    interface CallListenerItemHighLight{
        fun onClickItemHighLight(newsUrl:String)
    }
    interface CallListenerItemNews{
        fun onClickItemNews(newsUrl:String)
    }
    interface CallToViewPagerCategory{
        fun setUserInputEnabled(value:Boolean)
    }


}
