/*
 * Routes a popup-banner menu action by its title string to the matching screen, dialog or request.
 * The event case and unrecognized titles first check the first-open and guide-accepted flags in
 * AppPrefs, and fall back to center.getMainCenter when either is false. Requests go through
 * host.popupHelper, and their replies are handled by EventListListener or WebCallback. Login-gated
 * actions send the user to SvLoginActivity with a clickPPP extra naming the tab involved.
 */
package app.popup

import android.content.Intent
import android.net.Uri
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.UserPrefs
import app.webview.FullScreenVideoDialog
import com.sollemex.data.KeyedStringResolver
import com.sollemex.data.StringResolver
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.models.SvCheckVersionModels
import com.sollemex.view.SvWebViewActivity
import com.sollemex.view.login.SvLoginActivity
import dialog2.AlertDialogFragment
import dialog2.UnlockPopupDialog

/**
 * popupIndex selects the entry in host.popupBanners whose id_popup is sent with the token request,
 * and the cast there throws if that entry is not a PopupBanner.
 */
class MenuClickListener(
    val popupIndex: Int,
    val center: SvCenterShow,
    val webHolder: BannerViewHolder,
    val host: PopupBannerAdapter,
) : SvCenterShow.ListenerAfter {
    override fun onRun(url: String?, title: String) {
        when (title) {
            "EVENT" -> {
                if (AppPrefs.isCheckOpenFirst && AppPrefs.isGuideAccepted) {
                    // popupHelper is nullable, so when it is null the request is skipped and
                    // nothing is shown; the !! throws if linkSdk or its url_event is null.
                    host.popupHelper?.getRequest(
                        SvConst.linkSdk?.url_event!! + "?app=" + AppPrefs.appId + "&os=android&ver=2.0.5&gid=" + AppPrefs.appId,
                        "",
                        EventListListener(host)
                    )
                } else {
                    center.getMainCenter(SvConst.mainAppPackage)
                }
            }

            "adver" -> {
                val unlockDialog = UnlockPopupDialog("split")
                unlockDialog.buyListener = NoopBuyCallback()
                unlockDialog.show(host.activity.supportFragmentManager, "")
            }

            "link" -> {
                // A null url does nothing here.
                if (url != null) host.activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }

            "PPP" -> {
                // Only short-video links are handled, and any other PPP url, or a null one, falls
                // through with no action.
                if (url?.contains("Short_video?vid=") == true) {
                    if (!AppPrefs.isLoggedIn) {
                        // Loading is stopped in both branches so the web view does not carry on to
                        // the intercepted video url.
                        webHolder.binding.webView.stopLoading()
                        val intent =
                            Intent(host.activity, SvLoginActivity::class.java)
                        intent.putExtra("clickPPP", "TAB_PPP")
                        host.activity.startActivity(intent)
                    } else {
                        val d = FullScreenVideoDialog(url)
                        d.mDismissFull = VideoRefreshListener()
                        d.show(host.activity.supportFragmentManager, "")
                        webHolder.binding.webView.stopLoading()
                    }
                }
            }

            "TAB_LG", "TAB_PPP", "TAB_NEWS", "ST" -> {
                // Tab titles are forwarded unchanged to host.clickListener instead of being
                // handled here.
                host.clickListener.notifyResult(title)
            }

            "sub_Lotto" -> {
                // Each sub_ case builds a fresh SvCenterShow on the host activity instead of using
                // the center field.
                com.sollemex.data.SvCenterShow(host.activity).setShowFragmentLotto(false)
            }

            "sub_Zo" -> {
                com.sollemex.data.SvCenterShow(host.activity).setShowFragmentZodiac(false)
            }

            "sub_Ex" -> {
                com.sollemex.data.SvCenterShow(host.activity).setShowFragmentExchange()
            }

            "sub_gold" -> {
                com.sollemex.data.SvCenterShow(host.activity).setShowFragmentGold(false)
            }

            "sub_oil" -> {
                com.sollemex.data.SvCenterShow(host.activity).setShowFragmentOil(false)
            }

            "sub_CheckLotto" -> {
                com.sollemex.data.SvCenterShow(host.activity).setShowFragmentCheckLotto(false)
            }

            "ข่าว" -> {
                val intent = Intent(host.activity, SvWebViewActivity::class.java)
                intent.putExtra("link", url)
                intent.putExtra("title", title)
                host.activity.startActivity(intent)
            }

            "WEB_PPP", "Sub_adver" -> {}

            else -> { // Other titles: request an LG token for this popup banner
                // This is the same gate as EVENT: unless both the first-open and guide flags are
                // set, the main center opens instead of a token request.
                if (!AppPrefs.isCheckOpenFirst || !AppPrefs.isGuideAccepted) {
                    center.getMainCenter(SvConst.mainAppPackage)
                } else {
                    if (AppPrefs.isLoggedIn) {
                        // gid carries the banner's id_popup passed through StringResolver. sign is
                        // an MD5 of a pipe-joined string of the user idx, the literal GenToken and
                        // the same id_popup, e.g. idx 7 and id_popup 12 hash
                        // "Sollemex|7|GenToken|12".
                        val paramsUid = SvParamUtil.paramsUid
                        paramsUid.put(
                            "gid",
                            StringResolver.resolve(
                                "0000000000000000",
                                "IV",
                                (host.popupBanners[popupIndex] as SvCheckVersionModels.DataRow.PopupBanner).id_popup.toString(),
                                "encrypt(...)"
                            )
                        )
                        paramsUid.put(
                            "sign",
                            Md5Utils.md5("Sollemex|" + AppPrefs.idx + "|GenToken|" + (host.popupBanners[popupIndex] as SvCheckVersionModels.DataRow.PopupBanner).id_popup)
                        )

                        // paramsUid1 gets account_type, channel_id, sign and ts built from
                        // SvConst.timeStamp, while the request below posts paramsUid.
                        val paramsUid1 = SvParamUtil.paramsUid
                        paramsUid1.put(
                            "account_type",
                            KeyedStringResolver.resolve("YOUR_AES_KEY", "key", "0000000000000000", "IV", "s1")!!
                        )
                        paramsUid1.put(
                            "channel_id",
                            KeyedStringResolver.resolve("YOUR_AES_KEY", "key", "0000000000000000", "IV", "SolleMex")!!
                        )
                        paramsUid1.put(
                            "sign",
                            Md5Utils.md5("TopupStar|" + AppPrefs.idx + "|s1|StarVision|" + SvConst.timeStamp)
                        )

                        paramsUid1.put(
                            "ts",
                            StringResolver.resolve("0000000000000000", "IV", SvConst.timeStamp, "encrypt(...)")
                        )

                        // With a coin balance above zero, the token request is posted only if
                        // url_gettokenLG is set. At zero or below, an AlertCoin dialog is shown,
                        // and PopupCallback receives the same paramsUid and popupIndex to continue
                        // from there.
                        if (AppPrefs.coin.toInt() > 0) {
                            val nonce = SvConst.linkSdk?.url_gettokenLG
                            if (nonce != null) {
                                host.popupHelper?.postRequest(
                                    nonce,
                                    paramsUid,
                                    WebCallback(host)
                                )
                            }
                        } else {
                            val coinDialog = AlertDialogFragment("AlertCoin")
                            coinDialog.mClickListener =
                                PopupCallback(host, paramsUid, coinDialog, popupIndex)
                            coinDialog.show(host.activity.supportFragmentManager, "")
                        }
                    } else {
                        // Logged-out users go to login with clickPPP set to TAB_LG and fromMain
                        // set to true.
                        val intent =
                            Intent(host.activity, SvLoginActivity::class.java)
                        intent.putExtra("clickPPP", "TAB_LG")
                        intent.putExtra("fromMain", "true")
                        host.activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
