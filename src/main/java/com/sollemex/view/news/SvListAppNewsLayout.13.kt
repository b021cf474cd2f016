/*
 * A FrameLayout that is built from a Context alone and holds a late-set AttrLayoutData, with an
 * enum giving an integer code to each kind of news list, title or item.
 */
package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView

class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    /**
     * This must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var attrLayoutData: AttrLayoutData

    /**
     * Each value matches the constant's declaration position, 0 through 8, so no two kinds share a
     * code.
     */
    enum class ViewType(val value: Int) {
        ItemNews(0),
        ListHighlightAppNews(1),
        ListAppNews(2),
        ListHighlightCategoryNews(3),
        ListCategoryNews(4),
        TitleListHighlightNews(5),
        TitleListNews(6),
        ItemHighlightAppNews(7),
        ItemHighlightCategoryNews(8)
    }


}
