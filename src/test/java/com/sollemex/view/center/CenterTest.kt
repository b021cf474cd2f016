/*
 * Exercises the center UI from its entry dialogs through its tabs, using Robolectric shadows to
 * read started intents, WebView URLs and toasts. Before each test, the server is started, a host
 * FragmentActivity is built, and checkStatus runs until SvConst.linkSdk is set. openCenter builds
 * SvMainActivity and waits for its pager adapter. page switches the pager and fetches the fragment
 * for that position. SvConst and UserPrefs are static and outlive each test, so every test sets
 * the values it relies on.
 */
package com.sollemex.view.center

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.center.HostDialogFragment
import app.center.LogoutConfirmDialog
import app.core.UserPrefs
import app.feedback.CenterFragment
import app.list.NewsFragment
import app.list.NewsScrollListener
import app.login.GuideDialog
import app.login.PolicyDialogFragment
import app.webview.FullScreenVideoDialog
import app.webview.PppFragment
import app.webview.RefreshListener
import com.sollemex.centersdk.R
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens.settle
import com.sollemex.lottocalendar.StandInServer
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.SvWebViewLGActivity
import com.sollemex.view.center.sub.SvAgeRestricedDialogFragment
import com.sollemex.view.news.SvListAppNewsLayout
import dialog2.AlertDialogFragment
import dialog2.CheckResultDialog
import dialog2.DismissCallback
import dialog2.EventListDialog
import dialog2.PopupBannerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The center against the stand-in server: the way in, the tab strip, the home (ST) and games (LG) tabs. */
@RunWith(RobolectricTestRunner::class)
class CenterTest {

    private lateinit var host: FragmentActivity

    @Before
    fun checkVersion() {
        StandInServer.start()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Cleared so the wait below sees this run's checkStatus result rather than a value left by
        // an earlier test.
        SvConst.linkSdk = null
        SvConst.clickAble = true // SvConst outlives a test; a web page's onDestroy sets it back on a device
        SvCenterShow(host).checkStatus("18")
        // If linkSdk is still null after the 5 s default, the later `!!` uses of it throw.
        settle({ SvConst.linkSdk != null })
    }

    /**
     * With no argument the clickPPP extra is put as null. The games test passes "TAB_LG" to ask
     * for tab 2.
     */
    private fun openCenter(clickPPP: String? = null): SvMainActivity =
        Robolectric.buildActivity(SvMainActivity::class.java,
            Intent(host, SvMainActivity::class.java).putExtra("clickPPP", clickPPP)).setup().get().also { center ->
            settle({ center.binding.viewPager.adapter != null })
        }

    /**
     * Switches without smooth scrolling, settles so the page's fragment is attached, and then
     * finds it by "f" plus its position. That is the tag FragmentStateAdapter gives each page by
     * item id, so the lookup relies on ids equalling positions. The cast to T is unchecked and
     * only fails where the caller uses the result.
     */
    private fun <T> page(center: SvMainActivity, position: Int): T {
        center.binding.viewPager.setCurrentItem(position, false)
        settle()
        @Suppress("UNCHECKED_CAST")
        return center.supportFragmentManager.findFragmentByTag("f$position") as T
    }

    @Test
    fun firstRunGoesThroughPolicyAndGuideToTheDefaultTabAndATabTapSwitches() {
        // On this host, the test finds a "policy" dialog first and a "guide" dialog after its
        // allow button is clicked.
        SvCenterShow(host).getMainCenter(host.packageName)
        settle()
        val policy = host.supportFragmentManager.findFragmentByTag("policy") as DialogFragment
        policy.requireView().findViewById<View>(R.id.cv_allow).performClick()
        settle()
        val guide = host.supportFragmentManager.findFragmentByTag("guide") as GuideDialog
        guide.requireView().findViewById<View>(R.id.buttonNext).performClick()
        settle()
        // Takes the intent off the host's queue, and the activity is then built from it by hand.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(SvMainActivity::class.java.name, started.component!!.className)

        val center = Robolectric.buildActivity(SvMainActivity::class.java, started).setup().get()
        settle({ center.binding.viewPager.adapter != null })
        assertEquals(0, center.binding.viewPager.currentItem) // the server's default_tab is NEWS
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and the `!!`
        // then fails.
        center.binding.tab.findViewHolderForAdapterPosition(2)!!.itemView
            .findViewById<View>(R.id.textType).performClick()
        settle()
        assertEquals(2, center.binding.viewPager.currentItem)
        val ppp = page<PppFragment>(center, 3)
        // lastLoadedUrl is the URL that the page's WebView was last asked to load.
        assertEquals(SvConst.linkSdk!!.url_ppp, shadowOf(ppp.bindingLazy.value.webView).lastLoadedUrl)
    }

    @Test
    fun homeTabListsTheServersRowsAndLoadsTheNextPageAtTheEnd() {
        val home = page<NewsFragment>(openCenter(), 1)
        // Waits for more than five rows so that take(5) below reads the server's full leading
        // rows.
        settle({ home.newsList.size > 5 })
        assertEquals(listOf("banner", "contact", "recommended", "app", "header"), home.newsList.take(5).map { it.newsappId })
        val firstPage = home.newsList.size
        assertEquals(firstPage, home.binding.rvMain.adapter!!.itemCount)

        home.binding.rvMain.scrollToPosition(firstPage - 1)
        settle()
        // The listener is called directly with dy = 1 after scrolling to the last row, which
        // stands for the user reaching the end of the list.
        NewsScrollListener(home).onScrolled(home.binding.rvMain, 0, 1)
        settle({ home.newsList.size > firstPage })
        // Every row past the first page must carry a news page link.
        assertTrue(home.newsList.drop(firstPage).all { it.newsappUrlNews.contains("page/news?id=") })

        // indexOfFirst returns -1 when no row has id "1", and then the `!!` on the view holder
        // fails.
        val row = home.newsList.indexOfFirst { it.newsappId == "1" }
        home.binding.rvMain.scrollToPosition(row)
        settle()
        home.binding.rvMain.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // No settle comes between the click and this read, so the start must happen inside the
        // click.
        val news = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(SvWebViewActivity::class.java.name, news.component!!.className)
        assertEquals(home.newsList[row].newsappUrlNews, news.getStringExtra("link"))
    }

    @Test
    fun gamesTabListsGamesAndATapWithCoinsOpensTheGameFromAToken() {
        // These UserPrefs values are set before the center opens, so it starts with a logged-in
        // session.
        UserPrefs.isLoggedIn = true
        UserPrefs.idx = "100001"
        UserPrefs.coin = "2000"
        val center = openCenter("TAB_LG")
        settle({ center.binding.tvCoin.text == " 2,000" }) // the header shows the server's profile
        assertEquals(2, center.binding.viewPager.currentItem) // asked for by the caller
        val games = center.supportFragmentManager.findFragmentByTag("f2") as CenterFragment
        settle({ games.list.isNotEmpty() })
        val grid = games.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.rvList)
        assertEquals(games.list.size, grid.adapter!!.itemCount)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // peek leaves the intent queued for the next line to take.
        settle({ shadowOf(center).peekNextStartedActivity() != null })
        val game = shadowOf(center).nextStartedActivity
        assertEquals(SvWebViewLGActivity::class.java.name, game.component!!.className)
        // The link must carry the first game's lgid followed by a token parameter.
        assertTrue(game.getStringExtra("link")!!.contains("page/game?gid=" + games.list[0].lgid + "&token="))
        val page = Robolectric.buildActivity(SvWebViewLGActivity::class.java, game).setup().get()
        assertEquals(game.getStringExtra("link"), shadowOf(page.binding.mWebView).lastLoadedUrl)
    }

    @Test
    fun pppTabLoggedInLoadsTheFeedWithTheUsersToken() {
        UserPrefs.isLoggedIn = true
        UserPrefs.idx = "100001"
        // Emptied so that a non-empty value afterwards shows this opening fetched a token.
        SvConst.tokenPPP = ""
        val ppp = page<PppFragment>(openCenter(), 3)
        assertTrue(SvConst.tokenPPP.isNotEmpty())
        // The feed URL is url_ppp with the token appended, with no separator added by the test.
        assertEquals(SvConst.linkSdk!!.url_ppp + SvConst.tokenPPP, shadowOf(ppp.bindingLazy.value.webView).lastLoadedUrl)
    }

    @Test
    fun aTurnedCenterComesBackWithItsTabsAndListsTheGamesAgain() {
        // The controller is kept so that recreate() can rebuild the activity, and get() then
        // returns the new instance.
        val controller = Robolectric.buildActivity(SvMainActivity::class.java, Intent(host, SvMainActivity::class.java)).setup()
        settle({ controller.get().binding.viewPager.adapter != null })
        // Visits tabs 0 to 3 so that every page's fragment exists and is saved when the activity
        // is torn down.
        for (tab in 0..3) page<Fragment>(controller.get(), tab) // every tab's pages, the news layout's among them
        controller.recreate()
        settle({ controller.get().binding.viewPager.adapter != null })
        val games = page<CenterFragment>(controller.get(), 2)
        settle({ games.list.isNotEmpty() })
        assertTrue(games.binding.recyclerView.adapter!!.itemCount > 0)
    }

    @Test
    fun dialogsOpenWhenTheScreenIsTurnedClose() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Each dialog gets the constructor arguments and listeners it needs to be shown on its
        // own.
        val dialogs = listOf(HostDialogFragment(2, false), CheckResultDialog("123456", "", "", "16/12/2569", false),
            EventListDialog(ArrayList()).apply { clickListener = DismissCallback {} },
            FullScreenVideoDialog("about:blank").apply { mDismissFull = object : RefreshListener {
                override fun onClickFullScreen() {}
                override fun onRefresh(viewVideo: String) {}
            } }, PolicyDialogFragment(host.packageName), LogoutConfirmDialog("", ""), AlertDialogFragment("AlertCoin"),
            PopupBannerDialog(host.packageName), SvListAppNewsLayout.WebViewOnDialogFragment("about:blank", "", SvListAppNewsLayout.AttrLayoutData(), null),
            SvAgeRestricedDialogFragment("center", 20, object : SvAgeRestricedDialogFragment.OnAgeRestrictedListener {
                override fun onConfirm(agePass: Boolean) {}
                override fun onExit() {}
            }))
        // All ten dialogs are shown at once on the same manager, without tags.
        for (dialog in dialogs) dialog.show(screen.get().supportFragmentManager, null)
        settle()
        screen.recreate()
        settle()
        // Comparing with an empty list makes a failure print every DialogFragment that came back
        // after recreation.
        assertEquals(emptyList<Fragment>(), screen.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>())
    }

    @Test
    fun theEventButtonWorksAgainAfterTheEventListFailsToLoad() {
        // copy() swaps only url_event, and @Before replaces linkSdk again for the next test.
        SvConst.linkSdk = SvConst.linkSdk!!.copy(url_event = SvConst.linkSdk!!.url_event + "/missing")
        val games = page<CenterFragment>(openCenter(), 2)
        settle({ games.list.isNotEmpty() })
        val event = games.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvEvent)
        event.performClick()
        settle({ ShadowToast.getTextOfLatestToast() != null })
        // The toast text must match exactly.
        assertEquals("หน้ากิจกรรมยังไม่พร้อมใช้งาน", ShadowToast.getTextOfLatestToast())
        // The button must be enabled again after the failed load.
        assertTrue(event.isEnabled)
    }
}
