package com.sollemex.lottocalendar

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.sollemex.bannersdk.NoticeAds
import com.sollemex.ccusdk.SolleMexCcuSDK
import com.sollemex.lottocalendar.commonclass.BannerShow
import com.sollemex.setting.SettingSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.time.Duration
import com.sollemex.bannersdk.R as BannerR

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun noticeAdComesFromTheServerAndItsClickIsReported() {
        StandInServer.start()
        val notice = NoticeAds(activity)
        activity.setContentView(notice)
        var shown: String? = null
        var clicked: String? = null
        notice.setNoticeAdsListener(object : NoticeAds.NoticeAdsListener {
            override fun onSuccess(strJson: String?) { shown = strJson }
            override fun onFailed(strErrorMessage: String?) {}
            override fun onClose() {}
            override fun onBannerClick(strJson: String?) { clicked = strJson }
        })
        notice.loadAds("device-notice")
        Screens.settle({ shown != null })
        assertEquals("ดูราคาทองวันนี้ได้แล้ว", notice.findViewById<TextView>(BannerR.id.mTvTextNoticeMessage).text.toString())

        val before = StubServer.reports("notice/101")
        notice.findViewById<View>(BannerR.id.FrameTextNoticeMessage).performClick()
        Screens.settle({ StubServer.reports("notice/101") > before })
        assertEquals(shown, clicked)
        assertEquals(before + 1, StubServer.reports("notice/101"))
    }

    @Test
    fun settingsNoticePageListsTheServersNotices() {
        StandInServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        SettingSDK(host).setPublic()
        Screens.settle({ ShadowDialog.getLatestDialog() != null })
        val texts = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("2026-12-15", "ดูราคาทองวันนี้ได้แล้ว")))
        assertFalse(texts.contains("ราคาน้ำมันพรุ่งนี้ ดูก่อนเติม"))
    }

    @Test
    fun ccuServiceReportsTheDeviceAgainAfterTheServersDelay() {
        val base = StandInServer.start()
        SolleMexCcuSDK(activity).startService(base, "device-ccu", activity.packageName, "lottocalendar")
        Screens.settle({ StubServer.reports("ccu/device-ccu") == 1 })
        assertEquals(1, StubServer.reports("ccu/device-ccu"))

        // The server answers delay_ccu "60": the next report waits that long.
        Screens.settle({
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            StubServer.reports("ccu/device-ccu") >= 2
        })
        assertTrue(StubServer.reports("ccu/device-ccu") >= 2)
    }

    @Test
    fun adSlotsWithNoAdLetTheFlowGoOn() {
        StandInServer.start()
        val bannerShow = BannerShow(activity, "device-slot")
        bannerShow.loadPopupBanner(0)
        var closed = false
        bannerShow.showPopupBanner(2) { closed = true }
        Screens.settle({ closed })
        assertTrue(closed)

        // The small banner gets no ad: the house banner takes its place, and its tap is reported.
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.item_banner, null))
        bannerShow.getShowBannerSmall(0)
        val house = activity.findViewById<ViewGroup>(R.id.bannerAds)
        Screens.settle({ house.childCount > 0 })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
        assertEquals(View.VISIBLE, house.visibility)
        val before = StubServer.reports("click/101")
        house.performClick()
        Screens.settle({ StubServer.reports("click/101") > before })
        assertEquals(before + 1, StubServer.reports("click/101"))
    }
}
