package app.popup

import app.core.UserPrefs
import app.purchase.CenterSession
import app.purchase.HalfInAppDialog
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import com.sollemex.view.login.SvLoginActivity
import dialog2.AlertDialogFragment
import dialog2.UnlockPopupDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoveAdsTest {
    /** The session and its ads-free state are static: leave none to the next test. */
    @After
    fun logOut() = SvConst.getValueToDefault()

    /**
     * The coin count before buying, parsed from the string UserPrefs keeps.
     */
    private var balance = 0

    /** Taps the option at position of the remove-ads popup (7, 30 or 365 days) and confirms it. */
    private fun buy(position: Int): Pair<UnlockPopupDialog, androidx.fragment.app.FragmentActivity> {
        val activity = CenterSession.start()
        balance = UserPrefs.coin.toInt()
        val popup = UnlockPopupDialog("half")
        popup.show(activity.supportFragmentManager, "")
        Screens.settle()
        (CenterSession.row(popup.binding.recycleView, 3, position) as BindingViewHolder).binding.lnDetail.performClick()
        // The confirmation alert appears asynchronously, so the test waits for it before tapping
        // card3.
        val fm = activity.supportFragmentManager
        Screens.settle({ fm.fragments.any { it is AlertDialogFragment } })
        fm.fragments.filterIsInstance<AlertDialogFragment>().single().binding.card3.performClick()
        return popup to activity
    }

    @Test
    fun enoughCoinsBuyAtTheServerPriceAndShowTheExpiry() {
        val popup = buy(0).first
        Screens.settle({ popup.binding.lnAdYears.isShown })
        assertEquals((balance - 500).toString(), UserPrefs.coin)
        // The expiry date stored in UserPrefs ends the text of the shown label.
        assertTrue(popup.binding.tvAdYears.text.endsWith(UserPrefs.expDate))
    }

    @Test
    fun tooFewCoinsLeadToTheShop() {
        // Row 2 costs more than the session's buyer holds, so no coins are taken.
        val fm = buy(2).second.supportFragmentManager
        Screens.settle({ fm.fragments.any { it is HalfInAppDialog } })
        assertTrue(fm.fragments.any { it is HalfInAppDialog })
        assertEquals(balance.toString(), UserPrefs.coin)
    }

    @Test
    fun loggedOutTheServerListsTheOptionsAndARowTapOpensLogin() {
        val activity = CenterSession.start(loggedIn = false)
        val popup = UnlockPopupDialog("split")
        // Set before the popup is shown; this run checks only the texts and the tap.
        popup.buyListener = NoopBuyCallback()
        popup.show(activity.supportFragmentManager, "")
        Screens.settle()
        // Waits for the three options from the server; row 1 is the 30-day option.
        val row = CenterSession.row(popup.binding.recycleView, 3, 1) as BindingViewHolder
        assertEquals("ปิดโฆษณา 30 วัน", row.binding.tvTextDes.text.toString())
        assertEquals("เงื่อนไข", popup.binding.tvHeadCondition.text.toString())
        row.binding.lnDetail.performClick()
        // Logged out, tapping a row starts the login activity instead of buying.
        assertEquals(SvLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
