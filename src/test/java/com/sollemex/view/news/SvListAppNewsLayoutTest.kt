package com.sollemex.view.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.lottocalendar.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The news browser against the stand-in server's news API: tabs, a page, the next page, a tapped item. */
@RunWith(RobolectricTestRunner::class)
class SvListAppNewsLayoutTest {

    private fun <T : View> views(v: View, type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(v) }?.cast(v)) +
        if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it), type) } else emptyList()

    @Test
    fun showsCategoriesAndNewsLoadsNextPageAndOpensTappedNews() {
        val base = StubServer.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SvListAppNewsLayout.ListAppNewsLayoutFragment(object : SvListAppNewsLayout.FragmentListener {
            override fun setupDataOnViewCreated(listAppNewsLayout: SvListAppNewsLayout, listAppNewsLayoutFragment: SvListAppNewsLayout.ListAppNewsLayoutFragment) {
                listAppNewsLayout.setData("18", listAppNewsLayoutFragment.lifecycle, listAppNewsLayoutFragment.childFragmentManager,
                    SvListAppNewsLayout.AttrLayoutData(base + "api/apicenter_newsapp_category",
                        base + "api/apicenter_newsapp_cat_webview_pin", base + "api/apicenter_newsapp_webview_pin"))
            }
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        Screens.settle({ views(root, SvListAppNewsLayout.LayoutItemNews::class.java).isNotEmpty() }, 10_000)
        assertTrue(Screens.texts(root).containsAll(listOf("ข่าวหวย", "ไลฟ์สไตล์", "ข่าวเด่น", "ข่าวล่าสุด", "เลขเด็ดงวดนี้จากสำนักดัง")))

        val page = fragment.childFragmentManager.fragments.filterIsInstance<SvListAppNewsLayout.ListNewsFragment>().first()
        val news = { page.listItemNews.filterIsInstance<SvListAppNewsLayout.ItemNewsData>().map { it.newsTitle } }
        assertEquals(5, news().size)
        val list = views(root, RecyclerView::class.java).first { it.layoutManager?.canScrollVertically() == true }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Screens.settle()
        list.smoothScrollBy(0, 10)
        Screens.settle({ news().size == 10 }, 10_000)
        assertEquals("ราคาน้ำมันสัปดาห์หน้า", news()[5])

        list.scrollToPosition(0)
        Screens.settle()
        views(root, SvListAppNewsLayout.LayoutItemNews::class.java).first { it.tvNewsTitle.text == "เลขเด็ดงวดนี้จากสำนักดัง" }.performClick()
        Screens.settle()
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<SvListAppNewsLayout.WebViewOnDialogFragment>().single()
        assertEquals(base + "page/news?id=1", shadowOf(views(dialog.requireView(), WebView::class.java).single()).lastLoadedUrl)
    }
}
