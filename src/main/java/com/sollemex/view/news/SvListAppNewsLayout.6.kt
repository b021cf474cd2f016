/*
 * A FrameLayout subclass that adds no views or behavior and only exposes three relative API path
 * strings for news lists.
 */
package com.sollemex.view.news

import android.content.Context
import android.graphics.drawable.Drawable
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class SvListAppNewsLayout(context: Context): FrameLayout(context) {

    /**
     * Each path has no host or leading slash, so callers must join it to a base address.
     */
    companion object {
        const val URL_PATH_LIST_APP_NEWS = "api/apicenter_newsapp_webview_pin"
        const val URL_PATH_LIST_CATEGORY = "api/apicenter_newsapp_category"
        const val URL_PATH_LIST_CATEGORY_NEWS = "api/apicenter_newsapp_cat_webview_pin"
    }


}
