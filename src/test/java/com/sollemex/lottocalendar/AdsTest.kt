package com.sollemex.lottocalendar

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sollemex.ConstVisionInstallSDK
import com.sollemex.api.URL
import com.sollemex.ccusdk.SolleMexCcuSDK
import com.sollemex.lottocalendar.commonclass.BannerShow
import com.sollemex.lottocalendar.view.activities.MainActivity
import com.sollemex.lottocalendar.view.activities.SettingActivity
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

    /**
     * JUnit makes a new test object for each test, so each test gets a fresh plain activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun mainScreenShowsTheServersNoticeReportsItsClickAndCountsTheDevice() {
        val base = StandInServer.start()
        URL.BASE_URL_CCU = base // Splash takes it from the server's ccu_api
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val notice = main.findViewById<View>(R.id.noticeAds)
        // onResume loads the notice 300 ms later.
        Screens.settle({
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            notice.visibility == View.VISIBLE
        })
        assertEquals("ดูราคาทองวันนี้ได้แล้ว", main.findViewById<TextView>(BannerR.id.mTvTextNoticeMessage).text.toString())

        // Read before the click, so the check below counts exactly the one report it causes.
        val before = StubServer.reports("notice/101")
        main.findViewById<View>(BannerR.id.FrameTextNoticeMessage).performClick()
        Screens.settle({ StubServer.reports("notice/101") > before })
        assertEquals(before + 1, StubServer.reports("notice/101"))
        // The device report is keyed by the same UUID the app reads for this activity.
        val device = "ccu/" + ConstVisionInstallSDK.getUUID(main)
        Screens.settle({ StubServer.reports(device) >= 1 })
        assertTrue(StubServer.reports(device) >= 1)
    }

    @Test
    fun settingsNoticeButtonListsTheServersNotices() {
        StandInServer.start()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btnNotic).performClick()
        Screens.settle({ ShadowDialog.getLatestDialog() != null })
        val texts = Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The message of the list is passed to assertTrue, so a failure prints every text the
        // dialog held.
        assertTrue(texts.toString(), texts.containsAll(listOf("2026-12-15", "ดูราคาทองวันนี้ได้แล้ว")))
        // The other notice's text must not appear in the dialog.
        assertFalse(texts.contains("ราคาน้ำมันพรุ่งนี้ ดูก่อนเติม"))
    }

    @Test
    fun ccuServiceReportsTheDeviceAgainAfterTheServersDelay() {
        val base = StandInServer.start()
        SolleMexCcuSDK(activity).startService(base, "device-ccu", activity.packageName, "lottocalendar")
        // The first report comes right after startService.
        Screens.settle({ StubServer.reports("ccu/device-ccu") == 1 })
        assertEquals(1, StubServer.reports("ccu/device-ccu"))

        // The server answers delay_ccu "60": the next report waits that long.
        Screens.settle({
            // Each round jumps the main looper by the full 60 s the server asked for.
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
        // With no ad to show, the popup call must still run its close callback, or the flow behind
        // it would stop.
        bannerShow.showPopupBanner(2) { closed = true }
        Screens.settle({ closed })
        assertTrue(closed)

        // The small banner gets no ad: the house banner takes its place, and its tap is reported.
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.item_banner, null))
        // The layout above supplies the adView and bannerAds views that this call fills.
        bannerShow.getShowBannerSmall(0)
        val house = activity.findViewById<ViewGroup>(R.id.bannerAds)
        Screens.settle({ house.childCount > 0 })
        // The ad view is hidden and the house banner shown in its place.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.adView).visibility)
        assertEquals(View.VISIBLE, house.visibility)
        // Counted before the tap, so exactly one new click report is expected.
        val before = StubServer.reports("click/101")
        house.performClick()
        Screens.settle({ StubServer.reports("click/101") > before })
        assertEquals(before + 1, StubServer.reports("click/101"))
    }
}
