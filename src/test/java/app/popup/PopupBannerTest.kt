/*
 * One Robolectric test of the center's popup banner, from the server's banners through a click to
 * the dismissal that lasts for the day. The test asks SvCenterShow for the popup and checks the
 * order of banner types. It then taps the second slider page, hands the host's recorded click back
 * to setRunAfterAd, and waits for the event list to show the server's events. Last, it ticks the
 * checkbox, closes the popup and asks again, expecting no popup. The @After reset returns SvConst
 * to its defaults.
 */
package app.popup

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.core.UserPrefs
import app.purchase.CenterSession
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import dialog2.EventListDialog
import dialog2.PopupBannerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PopupBannerTest {
    /** The session and its ads-free state are static: leave none to the next test. */
    @After
    fun logOut() = SvConst.getValueToDefault()

    @Test
    fun popupShowsTheServerBannersRoutesAClickAfterTheAdAndStaysAwayForTheDay() {
        val activity = CenterSession.start()
        // The first-open and guide flags are set to true before the popup is requested, as
        // CoinShopTest does before opening its game.
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_CHECK_OPEN_FIRST", true)
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_GUIDE_ACCEPT", true)
        val fm = activity.supportFragmentManager
        val center = SvCenterShow(activity)
        var clicked: Pair<String?, String>? = null
        val host = object : SvCenterShow.LisClickClosePopup {
            override fun onClose() {}
            override fun onClick(urlPopup: String?, title: String) {
                clicked = urlPopup to title
            }
        }
        center.setPopupBannerSDK(activity.packageName, host)
        Screens.settle()
        val popup = fm.fragments.filterIsInstance<PopupBannerDialog>().single()
        // The server's four banners alternate between adver and EVENT, in this order.
        assertEquals(listOf("adver", "EVENT", "adver", "EVENT"), popup.banners.map { it.type_popup })

        val pages = popup.binding.imageSlider.getChildAt(0) as RecyclerView
        // Waits until the slider's inner list holds all four pages and page 1 is bound; by the
        // list above, page 1 is an EVENT banner.
        val page = CenterSession.row(pages, 4, 1) as BannerViewHolder
        // A down and an up at the same point, each stamped with the current uptime, make a tap
        // that the page's web view receives.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            page.binding.webView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, 10f, 0))
        }
        assertEquals("EVENT", clicked!!.second)
        // The test passes the click on itself, as a host app would after its ad.
        center.setRunAfterAd(clicked!!.first, clicked!!.second)
        Screens.settle({ fm.fragments.any { it is EventListDialog } })
        val events = fm.fragments.filterIsInstance<EventListDialog>().single()
        Screens.settle({ Screens.texts(events.requireView()).contains("แจกเหรียญปีใหม่") })
        assertTrue(Screens.texts(events.requireView()).containsAll(listOf("แจกเหรียญปีใหม่", "เกมทายเลขท้าย")))

        // The ticked box before closing is what should keep the popup from showing a second time
        // on the same day.
        popup.binding.checkbox.isChecked = true
        popup.binding.imgClose.performClick()
        Screens.settle()
        center.setPopupBannerSDK(activity.packageName, host)
        Screens.settle()
        // The second request shows no popup at all.
        assertTrue(fm.fragments.none { it is PopupBannerDialog })
    }
}
