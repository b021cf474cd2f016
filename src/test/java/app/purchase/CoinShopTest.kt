/*
 * Robolectric tests of the coin shop and of the alert that leads to it. The first test opens
 * HalfInAppDialog for a logged-in session and waits for the server's four packs. It checks the
 * shown balance and one pack's coin and baht texts, then taps that pack; the purchase ends in a
 * cancel toast and the balance stays the same. The second test binds a ProductListAdapter row by
 * hand for a pack whose price is not a number. The third starts a game with zero coins, follows
 * the alert's buy button to the shop, and expects the game to open after the shop closes.
 */
package app.purchase

import adapter2.ProductListAdapter
import adapter2.ProductViewHolder
import android.content.Intent
import android.widget.FrameLayout
import app.core.UserPrefs
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import com.sollemex.view.SvWebChromeClient
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import dialog2.AlertDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.NumberFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CoinShopTest {
    /** The session and its ads-free state are static: leave none to the next test. */
    @After
    fun logOut() = SvConst.getValueToDefault()

    @Test
    fun shopListsTheServerPacksAndAnUnpaidPackKeepsTheBalance() {
        val activity = CenterSession.start()
        // The balance stays a string, so the last check compares the stored text exactly.
        val balance = UserPrefs.coin
        val shop = HalfInAppDialog(false, "PP", "")
        shop.show(activity.supportFragmentManager, "")
        Screens.settle()

        // Waits until all four packs are bound; row 1 is the pack that is checked and tapped.
        val pack = CenterSession.row(shop.binding.value.recyclerProduct, 4, 1) as ProductViewHolder
        // The balance is shown with US grouping, so for example a stored "12345" appears as
        // 12,345.
        assertEquals(NumberFormat.getNumberInstance(Locale.US).format(balance.toInt()), shop.binding.value.tvCoinnum.text.toString())
        assertTrue(shop.binding.value.tvCoinnum.isShown)
        assertEquals(listOf("500", "159"), listOf(pack.binding.tvNumCoin.text.toString(), pack.binding.tvNumBaht.text.toString()))

        pack.binding.root.performClick()
        // The purchase does not complete in the test, so the test waits for the cancel toast.
        Screens.settle({ ShadowToast.getTextOfLatestToast() != null })
        assertEquals("ยกเลิกแล้ว", ShadowToast.getTextOfLatestToast())
        assertEquals(balance, UserPrefs.coin)
    }

    @Test
    fun aPackWhosePriceHoldsNoNumberShowsItsTextsAsGiven() {
        val activity = CenterSession.start()
        // A pack whose price text holds no digits; the test expects both texts to be shown
        // unchanged.
        val packs = ProductListAdapter(arrayListOf(SvInAppDataModels.Data.ProductList("100", "ฟรี", null, "coin_100", null, null, null)), activity)
        // The row is built and bound directly with a bare FrameLayout as its parent, with no
        // RecyclerView involved.
        val row = packs.onCreateViewHolder(FrameLayout(activity), packs.getItemViewType(0)) as ProductViewHolder
        packs.onBindViewHolder(row, 0)
        assertEquals(listOf("100", "ฟรี"), listOf(row.binding.tvNumCoin.text.toString(), row.binding.tvNumBaht.text.toString()))
    }

    @Test
    fun aGameWithTooFewCoinsShowsTheAlertWhoseBuyButtonOpensTheShop() {
        val activity = CenterSession.start()
        // Set after the session has loaded the profile, so the zero balance is not overwritten.
        UserPrefs.coin = "0"
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_CHECK_OPEN_FIRST", true)
        UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_GUIDE_ACCEPT", true)
        val fm = activity.supportFragmentManager
        // The game page's alert message LG?id=5 is what asks to open a game; view, url and result
        // are not needed here and are passed as null.
        SvWebChromeClient("webview", activity).onJsAlert(null, null, "LG?id=5", null)
        Screens.settle({ fm.fragments.any { it is AlertDialogFragment } })
        val alert = fm.fragments.filterIsInstance<AlertDialogFragment>().single()
        // Both buttons show, and the text of text4 is the coupon string resource.
        assertTrue(alert.binding.card1.isShown && alert.binding.card3.isShown)
        assertEquals(activity.getString(com.sollemex.centersdk.R.string.coupon), alert.binding.text4.text.toString())

        alert.binding.card3.performClick()
        Screens.settle({ fm.fragments.any { it is HalfInAppDialog } })
        assertTrue(fm.fragments.any { it is HalfInAppDialog })

        // closing the shop opens the game after all, though the shop has let go of its context by then
        fm.fragments.filterIsInstance<HalfInAppDialog>().single().dismiss()
        var game: Intent? = null
        // nextStartedActivity removes the intent it returns, so the test keeps it in game while
        // polling rather than reading it a second time.
        Screens.settle({ shadowOf(activity).nextStartedActivity?.also { game = it } != null })
        assertEquals(SvWebViewLGActivity::class.java.name, game!!.component!!.className)
    }
}
