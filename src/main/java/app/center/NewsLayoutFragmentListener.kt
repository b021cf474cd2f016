/*
 * Configures the news list layout once its fragment view is created. It installs the news adapter
 * callback and sets a white background. It then passes setData the app id, the fragment's
 * lifecycle, the activity's fragment manager and a bundle of texts, font, drawables, icons, title
 * and chrome client.
 */
package app.center

import app.core.AppPrefs

import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.SvWebChromeClient
import com.sollemex.view.center.SvMainActivity
import com.sollemex.view.news.SvListAppNewsLayout

class NewsLayoutFragmentListener(private val activity: SvMainActivity) :
    SvListAppNewsLayout.FragmentListener {

    override fun setupDataOnViewCreated(
        listAppNewsLayout: SvListAppNewsLayout,
        listAppNewsLayoutFragment: SvListAppNewsLayout.ListAppNewsLayoutFragment
    ) {
        listAppNewsLayout.callback = NewsAdapterCallback()
        listAppNewsLayout.setBackgroundColor(activity.getColor(R.color.sv_white))
        // The version, name and id texts from the activity are passed by position, so their order
        // must match the AttrLayoutData constructor. A null app title is passed as an empty
        // string, and the chrome client is labelled "news".
        listAppNewsLayout.setData(
            AppPrefs.appId,
            listAppNewsLayoutFragment.lifecycle,
            activity.supportFragmentManager,
            SvListAppNewsLayout.AttrLayoutData(
                activity.versionText,
                activity.nameText,
                activity.idText,
                allTextViewFontFamily = R.font.psl_kandaextra_pro_regular,
                listNewsBg = activity.getDrawable(R.color.sv_white),
                listCategoryBg = activity.getDrawable(R.color.sv_white),
                itemNewsIconTotalView = R.mipmap.ic_eye_gray,
                itemNewsPinImageResId = R.mipmap.ic_pin,
                webViewDialogTopBarBtnBackResId = R.mipmap.ic_back_black,
                webViewDialogTopBarImageResId = R.mipmap.ic_news,
                webViewDialogTopBarBtnShareResId = R.mipmap.ic_share_black,
                webViewDialogTopBarBtnCloseResId = R.mipmap.ic_close_black,
                appName = SvConst.app_name_title ?: "",
                webViewDialogTopBarBg = R.color.sv_white,
                webChromeClientCustom = SvWebChromeClient("news", activity),
            ),
        )
    }


}
