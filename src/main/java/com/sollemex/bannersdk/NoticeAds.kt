package com.sollemex.bannersdk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson

/**
 * The notice strip: one running line with the first notice of the house-ads file, and a close
 * button. The listener hears of the load, a tap on the text and the close.
 */
class NoticeAds @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface NoticeAdsListener {
        fun onSuccess(strJson: String?)
        fun onFailed(strErrorMessage: String?)
        fun onClose()
        fun onBannerClick(strJson: String?)
    }

    private var listener: NoticeAdsListener? = null

    fun setNoticeAdsListener(listener: NoticeAdsListener) {
        this.listener = listener
    }

    fun loadAds(uuid: String) {
        loadHouseAds(context) { api, ads, error ->
            val notice = ads?.Datarow?.firstOrNull { it.type == "notice" }
            if (notice == null) {
                listener?.onFailed(error ?: "no notice")
                return@loadHouseAds
            }
            val json = Gson().toJson(notice)
            removeAllViews()
            LayoutInflater.from(context).inflate(R.layout.textview_notice_message, this, true)
            val text = findViewById<TextView>(R.id.mTvTextNoticeMessage)
            text.text = notice.notice_message
            // A marquee runs only while its view is selected.
            text.isSelected = true
            findViewById<View>(R.id.FrameTextNoticeMessage).setOnClickListener {
                listener?.onBannerClick(json)
                reportClick(context, api.setClickNotice(context.packageName, notice.app_banner_id ?: "", uuid), notice.link)
            }
            findViewById<View>(R.id.mBtCloseNoticeMessage).setOnClickListener {
                visibility = GONE
                listener?.onClose()
            }
            listener?.onSuccess(json)
        }
    }
}
