package com.sollemex.view.news

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

// This part holds the nested view classes that build the news list items, highlight lists,
// highlight category lists and list titles, each laid out from the attribute data.
// Members used here and declared in other parts:
//   class AttrLayoutData
//   val allTextViewFontFamily: Int
//   val itemNewsBg: Int
//   val itemNewsIconTotalView: Int
//   val itemNewsImageBg: Int
//   val itemNewsImageShadowOfCardElevatedEnabled: Boolean
//   val itemNewsPinImageResId: Int
//   val itemNewsTextDateColor: Int
//   val itemNewsTextDateSize: Float
//   val itemNewsTextTitleColor: Int
//   val itemNewsTextTitleSize: Float
//   val itemNewsTextTotalViewColor: Int
//   val itemNewsTextTotalViewSize: Float
//   val listHighlightNewsTextTitleColor: Int
//   val listHighlightNewsTextTitleSize: Float
//   val listNewsTextTitleColor: Int
//   val listNewsTextTitleSize: Float
//   companion object Instance
@SuppressLint("ViewConstructor")
class SvListAppNewsLayout(context: Context): FrameLayout(context) {

    //<=================>//
    //  values variable  //
    //<=================>//

    lateinit var attrLayoutData: AttrLayoutData




}
