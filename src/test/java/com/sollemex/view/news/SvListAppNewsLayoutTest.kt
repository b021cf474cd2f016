package com.sollemex.view.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import com.sollemex.lottocalendar.StandInServer
import com.sollemex.lottocalendar.view.fragment.Menu5Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The host's news tab (Menu5Fragment) against the stand-in server: tabs, a page, the next pages up to the
 * last, a tapped item, the second category's own news. */
@RunWith(RobolectricTestRunner::class)
class SvListAppNewsLayoutTest {

    /**
     * Collects v and all its descendants of the given type, depth first, each parent before its
     * children. The later `first` and `single` calls depend on this order.
     */
    private fun <T : View> views(v: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(v) }?.cast(v)) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList()

    @Test
    fun showsCategoriesAndNewsLoadsPagesToTheLastOpensTappedNewsAndTheSecondCategoryListsItsOwn() {
        val base = StandInServer.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SvCenterShow(activity).checkStatus("18")
        Screens.settle({ SvConst.linkSdk != null })
        val menu5 = Menu5Fragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, menu5).commitNow()
        Screens.settle({ activity.supportFragmentManager.fragments.any { it is SvListAppNewsLayout.ListAppNewsLayoutFragment } }, 10_000)
        val root = activity.supportFragmentManager.fragments.filterIsInstance<SvListAppNewsLayout.ListAppNewsLayoutFragment>().single().requireView()
        Screens.settle({ views(root, SvListAppNewsLayout.LayoutItemNews::class.java).isNotEmpty() }, 10_000)
        assertTrue(Screens.texts(root).containsAll(listOf("ข่าวหวย", "ไลฟ์สไตล์", "ข่าวเด่น", "ข่าวล่าสุด", "เลขเด็ดงวดนี้จากสำนักดัง")))

        val page = menu5.childFragmentManager.fragments.filterIsInstance<SvListAppNewsLayout.ListNewsFragment>().first()
        // Only ItemNewsData rows count as titles; rows of other types in listItemNews are skipped.
        val titles = { p: SvListAppNewsLayout.ListNewsFragment -> p.listItemNews.filterIsInstance<SvListAppNewsLayout.ItemNewsData>().map { it.newsTitle } }
        // A lambda, so each call reads the page's list as it stands after the latest load.
        val news = { titles(page) }
        assertEquals(5, news().size)
        // Takes the first RecyclerView whose layout manager scrolls vertically. Lists that only
        // scroll sideways, or have no layout manager, are passed over.
        val scrollingList = { v: View -> views(v, RecyclerView::class.java).first { it.layoutManager?.canScrollVertically() == true } }
        val list = scrollingList(root)
        // Jumps to the last row and settles, then adds a small 10-pixel downward scroll so there
        // is real scroll movement at the end of the list.
        val loadMore = { l: RecyclerView -> l.scrollToPosition(l.adapter!!.itemCount - 1); Screens.settle(); l.smoothScrollBy(0, 10) }
        loadMore(list)
        // The second page adds five titles (5 to 10), and the first of them lands at index 5.
        Screens.settle({ news().size == 10 }, 10_000)
        assertEquals("ราคาน้ำมันสัปดาห์หน้า", news()[5])
        loadMore(list)
        // The third page adds only two titles (10 to 12).
        Screens.settle({ news().size == 12 }, 10_000)
        loadMore(list)
        Screens.settle({ ShadowToast.getTextOfLatestToast() == "ไม่มีข่าวเพิ่มเติม" }, 10_000)
        assertEquals("ไม่มีข่าวเพิ่มเติม", ShadowToast.getTextOfLatestToast())
        // The request after the last page adds nothing, so the count stays at 12.
        assertEquals(12, news().size)

        // A RecyclerView keeps views only for rows near the screen, so the top row has to be laid
        // out again before its view can be found.
        list.scrollToPosition(0)
        Screens.settle()
        views(root, SvListAppNewsLayout.LayoutItemNews::class.java).first { it.tvNewsTitle.text == "เลขเด็ดงวดนี้จากสำนักดัง" }.performClick()
        Screens.settle()
        val dialog = menu5.childFragmentManager.fragments.filterIsInstance<SvListAppNewsLayout.WebViewOnDialogFragment>().single()
        // The dialog's WebView must have loaded the news page for id 1 on the same server.
        assertEquals(base + "page/news?id=1", shadowOf(views(dialog.requireView(), WebView::class.java).single()).lastLoadedUrl)

        // ไลฟ์สไตล์ (a general category: blank app) asks for its own news by cat, page by page
        views(root, SvListAppNewsLayout.LayoutItemCategory::class.java).first { it.tvCategory.text == "ไลฟ์สไตล์" }.performClick()
        // Identity (`!==`) tells the new category's fragment apart from the first one, which stays
        // in the same child fragment manager.
        Screens.settle({ menu5.childFragmentManager.fragments.filterIsInstance<SvListAppNewsLayout.ListNewsFragment>().any { it !== page && titles(it).isNotEmpty() } }, 10_000)
        val second = menu5.childFragmentManager.fragments.filterIsInstance<SvListAppNewsLayout.ListNewsFragment>().single { it !== page }
        assertEquals(listOf("สรุปผลสลากย้อนหลัง 10 งวด", "เลขมงคลประจำวันเกิด", "ราคาน้ำมันสัปดาห์หน้า", "เคล็ดลับเสริมโชคลาภ",
            "ปฏิทินงวดหวยปีใหม่"), titles(second))
        loadMore(scrollingList(second.requireView()))
        // The second category's next page adds a single title, which lands at index 5.
        Screens.settle({ titles(second).size == 6 }, 10_000)
        assertEquals("สถิติเลขหน้าสามตัว", titles(second)[5])
    }
}
