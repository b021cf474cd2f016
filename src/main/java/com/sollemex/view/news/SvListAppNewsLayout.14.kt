package com.sollemex.view.news

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

// Nested item layouts for the highlight app news, highlight category news and line indicator views.
// Each item is built from the attribute values in AttrLayoutData and the Instance helpers.
class SvListAppNewsLayout(context: Context) : FrameLayout(context) {

    /**
     * Must be assigned before it is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attrLayoutData: AttrLayoutData

}
