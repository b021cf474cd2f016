/*
 * Declares a FrameLayout-based news view that, as shown, holds contracts but no drawing or list
 * logic. Hosts plug in a Callback to create and bind extra RecyclerView holders, handle item and
 * share clicks, and adjust item lists before they are submitted. A WebViewOnDialogCallback
 * receives dialog web view events. The companion keeps one listener shared by every instance.
 */
package com.sollemex.view.news

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

@SuppressLint("ViewConstructor")
class SvListAppNewsLayout @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {

    companion object Instance {

        /**
         * Lives in the companion, so all instances share this one value.
         */
        private var mCallListenerItemHighLight: CallListenerItemHighLight? = null
    }

    var callback: Callback? = null

    var attrLayoutData: AttrLayoutData? = null

    interface CallListenerItemHighLight {
        fun onClickItemHighLight(newsUrl: String)
    }
    /**
     * Values run 0 to 8 in declaration order, so each value equals its ordinal.
     */
    enum class ViewType(val value: Int) {
        ItemNews(0), ListHighlightAppNews(1), ListAppNews(2), ListHighlightCategoryNews(3), ListCategoryNews(4), TitleListHighlightNews(5), TitleListNews(6), ItemHighlightAppNews(7), ItemHighlightCategoryNews(8)
    }

    abstract class Callback {

        abstract fun onBindOtherViewHolderForAdapterNews(holder: RecyclerView.ViewHolder, position: Int)
        abstract fun onClickItemNews(onClickItemNewsData: OnClickItemNewsData): Boolean
        /**
         * Optional override; the default returns false.
         */
        open fun onClickShareNews(onClickItemNewsData: OnClickItemNewsData): Boolean {
            return false
        }
        abstract fun onCreateViewHolderForAdapterNews(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder
        /**
         * Receives the list and an insert position for the given type, and must return the list to
         * use.
         */
        abstract fun beforeSubmitListItemNews(
            type: ViewType,
            listItemNews: ArrayList<BaseItemData>,
            positionInsert: Int
        ): ArrayList<BaseItemData>
        abstract val webViewOnDialogCallback: WebViewOnDialogCallback?
    }

    abstract class WebViewOnDialogCallback {
        /**
         * Only onCreatedWebView must be implemented; this returns false and onClickReadMore does
         * nothing unless overridden.
         */
        open fun onClickBtn(dl: WebViewOnDialogFragment, btn: OnClickBtnInWebViewOnDialog): Boolean {
            return false
        }

        open fun onClickReadMore(boo: Boolean) {}

        abstract fun onCreatedWebView(layoutWebView: LayoutWebView)
    }

}
