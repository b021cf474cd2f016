package dialog2

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.center.HostDialogFragment
import app.core.AppPrefs
import app.database.DatabaseHelper
import com.sollemex.centersdk.R
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import com.sollemex.lottocalendar.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The center's sub-pages against the stand-in server, opened as SvCenterShow.setShowFragment* opens them. */
@RunWith(RobolectricTestRunner::class)
class SubPagesTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var center: SvCenterShow

    @Before
    fun setUp() {
        StandInServer.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        center = SvCenterShow(activity)
        // checkversion hands out the sub-page links
        SvConst.linkSub = null
        center.checkStatus("18")
        Screens.settle({ SvConst.linkSub != null })
    }

    /** Opens the sub-pages as [show] does and waits for the first page to show [until]. */
    private fun open(show: () -> Unit, until: (Fragment) -> Boolean = { true }): Fragment {
        show()
        // Waits until a host exists, its first page is added, and until(page) holds. The `!!` is
        // reached only after the null check in the same condition.
        Screens.settle({ host()?.pages?.firstOrNull()?.isAdded == true && until(host()!!.pages[0]) })
        return host()!!.pages[0]
    }

    /**
     * lastOrNull picks the most recently added host. A host dismissed in the pager test may still
     * be listed when the next one opens.
     */
    private fun host() = activity.supportFragmentManager.fragments.filterIsInstance<HostDialogFragment>().lastOrNull()

    /**
     * requireView throws if the page has no view, and findViewById gives null for an id not in it.
     */
    private fun text(page: Fragment, id: Int) = page.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun pagerOpensOnThePageAsked() {
        // This app's id (18) holds a 1, the lottery app's digit: its pager has no suggestions page
        val expected = listOf<Pair<() -> Unit, Class<*>>>({ center.setShowFragmentGold(false) } to GoldTodayFragment::class.java,
            { center.setShowFragmentOil(false) } to OilPriceFragment::class.java,
            { center.setShowFragmentZodiac(false) } to ZodiacFragment::class.java,
            { center.setShowFragmentCheckLotto(false) } to SubLottoCheckFragment::class.java,
            { center.setShowFragmentLotto(false) } to SubLottoCheckFragment::class.java)
        // For app id "18", both the lottery setter and the check setter open on
        // SubLottoCheckFragment.
        for ((show, page) in expected) {
            assertEquals(page, open(show).javaClass)
            // Dismissed so that the next setter opens a fresh host.
            host()!!.dismiss()
        }
    }

    @Test
    fun goldShowsPricesWithTheirChange() {
        // The prices arrive from the server after the page opens, so the test waits for the first
        // buy price to be filled.
        val gold = open({ center.setShowFragmentGold(false) }) { text(it, R.id.tv_price_buy).isNotEmpty() }
        // Two rows, each read in the order buy, change, sell, change.
        assertEquals(listOf("41,250.00", "+150", "41,350.00", "+150", "40,508.68", "+146", "41,850.00", "+150"),
            listOf(R.id.tv_price_buy, R.id.tv_progress_buy, R.id.tv_price_sell, R.id.tv_progress_sell,
                R.id.tv_price_buy2, R.id.tv_progress_buy2, R.id.tv_price_sell2, R.id.tv_progress_sell2).map { text(gold, it) })
    }

    @Test
    fun oilListsTheServersRows() {
        // Waits for four rows but checks only the first three name/price pairs.
        val oil = open({ center.setShowFragmentOil(false) }) { (it as OilPriceFragment).binding.recyclerView.childCount == 4 } as OilPriceFragment
        val shown = Screens.texts(oil.binding.recyclerView)
        assertEquals(listOf("แก๊สโซฮอล์ 95", "35.05", "แก๊สโซฮอล์ 91", "34.68", "ดีเซล B7", "32.94"), shown.take(6))
        // The progress bar must be hidden once the rows are shown.
        assertEquals(View.GONE, oil.binding.progressBar.visibility)
    }

    @Test
    fun suggestionsShowTheDrawAndRows() {
        // Another of the maker's apps: its pager has the suggestions page
        AppPrefs.preferences.setPreferences(activity, "KEY_PREFS_APP_ID", "3")
        // With app id "3", the lottery setter opens on LottoThaiSubFragment. If another page came
        // first, the cast in the condition would throw.
        val lotto = open({ center.setShowFragmentLotto(false) }) { (it as LottoThaiSubFragment).binding.recyclerView.childCount > 0 } as LottoThaiSubFragment
        // The two leading spaces belong to the expected text.
        assertEquals("  งวดวันที่ 16 ธันวาคม 2569", lotto.binding.tvRoundLot.text.toString())
        val first = Screens.texts(lotto.binding.recyclerView.getChildAt(0))
        assertEquals(listOf(" สำนักเลขเด็ด", "229"), first.take(2))
    }

    @Test
    fun checkShowsThePrizeAndStoresTheCheck() {
        val check = open({ center.setShowFragmentCheckLotto(false) }) { (it as SubLottoCheckFragment).binding.value.mLnHome.childCount > 0 } as SubLottoCheckFragment
        val firstPrize = text(check, R.id.mTvOne)
        // Types the number into f, clicks c, and reads text3 of the newest CheckResultDialog.
        // `last` skips a dialog left from an earlier call.
        fun check(number: String): String {
            check.binding.value.f.setText(number)
            check.binding.value.c.performClick()
            Screens.settle()
            val result = check.childFragmentManager.fragments.filterIsInstance<CheckResultDialog>().last()
            return result.binding.text3.text.toString()
        }
        // The number shown in mTvOne is the first prize, so checking it wins; "000000" does not.
        assertEquals("ถูกรางวัลที่ 1", check(firstPrize))
        assertEquals("ไม่ถูกรางวัล", check("000000"))
        // The input field is cleared after each check.
        assertEquals("", check.binding.value.f.text.toString())

        val rows = DatabaseHelper(activity).readableDatabase
            .rawQuery("SELECT StrNumber, StrResult FROM HistoryLotto ORDER BY id", null)
        val stored = mutableListOf<String>()
        while (rows.moveToNext()) stored += rows.getString(0) + " " + rows.getString(1)
        // Each check is stored in order, with StrResult "T" for a win and "F" for a loss.
        assertEquals(listOf("$firstPrize T", "000000 F"), stored)
    }
}
