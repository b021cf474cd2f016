/*
 * Turns JavaScript alert() calls from a WebView into native navigation, so the alert text acts as
 * a command and is never shown to the user. The className given at construction picks the rule
 * set. "PPP" reacts to closeGame or a login prompt, "LG" reacts only to closeGame, and any other
 * name goes through a long ordered match on substrings of the message. Most general branches first
 * require the UserPrefs first-open and guide flags, falling back to SvCenterShow.getMainCenter
 * otherwise. They then send logged-out users to SvLoginActivity with extras naming the requested
 * tab. Network branches hand their replies to callbacks that receive this client.
 */
package com.sollemex.view

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import app.lanmetro.EventListCallback
import app.lanmetro.NoopBuyListener
import app.lanmetro.PriceListCallback
import app.lanmetro.RefreshCallback
import app.lanmetro.TokenLaunchCallback
import app.lanmetro.WebLinkHandler
import app.webview.FullScreenVideoDialog
import com.sollemex.data.KeyedStringResolver
import com.sollemex.data.StringResolver
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.SvMainActivity
import com.sollemex.view.login.SvLoginActivity
import dialog2.AlertDialogFragment
import dialog2.UnlockPopupDialog

/**
 * className selects the branch set used in onJsAlert, and activity is the launching context and
 * the owner of the fragment manager used for dialogs. SvWebViewActivity passes "webview", which
 * falls into the general branch.
 */
class SvWebChromeClient(val className: String, val activity: FragmentActivity) : WebChromeClient() {

    /**
     * Runs for every alert the page raises. Every path that returns ends by confirming the
     * JsResult, and returning true stops WebView from showing its own alert dialog.
     */
    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Logs the page url, the message and the result under the activity's class name before any
        // routing happens.
        SvConst.loge(activity.localClassName, "url : $url")
        SvConst.loge(activity.localClassName, "message : $message")
        SvConst.loge(activity.localClassName, "result : $result")
        // Both helpers are created on each alert, though only some branches use them.
        val svCenterShow = SvCenterShow(activity)
        val request = RequestSender(activity)

        when (className) {
            "PPP" -> {
                // Requests the product list for this app id, and PriceListCallback receives the
                // response together with this client.
                if (message!!.contains("closeGame")) {
                    val url_product = SvConst.linkSdk?.url_product
                    request.getRequest("$url_product?appid=${AppPrefs.appId}&os=android&ver=2.0.5", "", PriceListCallback(this))
                } else if (message.contains("Plase Login") || message == "Plase Login") {
                    // The login screen gets clickPPP set to TAB_PPP as the tab that asked for it.
                    val intentLogin = Intent(activity, SvLoginActivity::class.java)
                    intentLogin.putExtra("clickPPP", "TAB_PPP")
                    activity.startActivity(intentLogin)
                }
            }
            "LG" -> {
                if (message!!.contains("closeGame")) {

                    // Finishes the hosting activity 500 ms later on the main thread. The alert is
                    // therefore confirmed and this call returns before the activity goes away.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.finish()
                    }, 500)
                }
            }

            else -> {
                // The first matching condition wins, and some keys are substrings of others. For
                // example, "TAB_PPP" contains "PPP", so the PPP branch excludes it and the message
                // falls through to the TAB_PPP branch further down. NEWS and LG exclude their TAB_
                // forms in the same way, and adver excludes Sub_adver.
                when {
                    // The news message is itself the link, and it opens in SvWebViewActivity under
                    // a fixed title.
                    message!!.contains("NEWS") && !message.contains("TAB_NEWS") -> {
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            val intent = Intent(activity, SvWebViewActivity::class.java)
                            intent.putExtra("link", message)
                            intent.putExtra("title", "ข่าว")
                            activity.startActivity(intent)
                        } else {
                            svCenterShow.getMainCenter(SvConst.mainAppPackage)
                        }
                    }

                    message.contains("PPP") && !message.contains("TAB_PPP") -> {
                        // Logged-in users get the message played in a full-screen video dialog,
                        // with RefreshCallback set as its mDismissFull handler.
                        if (!UserPrefs.isLoggedIn) {
                            val intentLogin = Intent(activity, SvLoginActivity::class.java)
                            intentLogin.putExtra("clickPPP", "TAB_PPP")
                            activity.startActivity(intentLogin)
                        } else {
                            FullScreenVideoDialog(message)
                                .apply { mDismissFull = RefreshCallback() }
                                .show(activity.supportFragmentManager, "")
                        }
                    }

                    message.contains("EVENT") -> {
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            // If linkSdk or its url_event is null, no request is made. Otherwise
                            // EventListCallback handles the event list.
                            SvConst.linkSdk?.url_event?.let { urlEvent ->
                                request.getRequest("$urlEvent?app=${AppPrefs.appId}&os=android&ver=2.0.5&gid=${AppPrefs.appId}", "", EventListCallback(this))
                            }
                        } else {
                            svCenterShow.getMainCenter(SvConst.mainAppPackage)
                        }
                    }

                    message.contains("LG") && !message.contains("TAB_LG") -> {
                        // The game id comes from the message's id query parameter, so a message
                        // ending in ?id=12 gives gid "12". Without one gid is null, and the gid
                        // field is not added to the params.
                        val gid = Uri.parse(message).getQueryParameter("id")
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            if (!UserPrefs.isLoggedIn) {
                                val intentLogin = Intent(activity, SvLoginActivity::class.java)
                                intentLogin.putExtra("fromMain", "true")
                                activity.startActivity(intentLogin)
                            } else {
                                // paramsUid carries the resolved gid and an MD5 sign over the user
                                // idx and gid. This map is the one posted to the token endpoint or
                                // handed to the coin dialog's handler.
                                val paramsUid = SvParamUtil.paramsUid.apply {
                                    gid?.let { put("gid", KeyedStringResolver.resolve("YOUR_ENCRYPTION_KEY", "key", "0000000000000000", "IV", it)) }
                                    put("sign", Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|GenToken|" + gid))
                                }
                                val params = SvParamUtil.paramsUid
                                // Builds the top-up fields: resolved account type and channel id,
                                // a timestamp, and a second MD5 sign over idx and
                                // SvConst.timeStamp. These are put into the map
                                // SvParamUtil.paramsUid returns.
                                val accAgent = KeyedStringResolver.resolve("YOUR_ENCRYPTION_KEY", "key", "0000000000000000", "IV", "s1")
                                val channelId = KeyedStringResolver.resolve("YOUR_ENCRYPTION_KEY", "key", "0000000000000000", "IV", "SolleMex")
                                val sign = Md5Utils.md5("TopupStar|" + UserPrefs.idx + "|s1|SolleMex|${SvConst.timeStamp}")
                                val ts = StringResolver.resolve("0000000000000000", "IV", SvConst.timeStamp, "encrypt(...)")
                                params.put("ts", ts)
                                params.put("account_type", accAgent)
                                params.put("channel_id", channelId)
                                params.put("sign", sign)

                                // With zero or fewer coins, an alert dialog is shown and
                                // WebLinkHandler receives the request, paramsUid, this client, the
                                // dialog and gid to act on the click. Otherwise the token is
                                // requested at once.
                                if (UserPrefs.coin.toInt() <= 0) {
                                    AlertDialogFragment("AlertCoin")
                                        .apply { mClickListener = WebLinkHandler(request, paramsUid, this@SvWebChromeClient, this, gid) }
                                        .show(activity.supportFragmentManager, "")
                                } else {
                                    // Nothing is posted when linkSdk or url_gettokenLG is null,
                                    // and TokenLaunchCallback handles the reply.
                                    SvConst.linkSdk?.url_gettokenLG?.let {
                                        request.postRequest(it, paramsUid, TokenLaunchCallback(this@SvWebChromeClient))
                                    }
                                }
                            }
                        } else {
                            svCenterShow.getMainCenter(SvConst.mainAppPackage)
                        }
                    }

                    // Opens the alert's page url, not the message, with ACTION_VIEW, so the system
                    // chooses the app that handles it. A null url does nothing.
                    message.contains("link") -> {
                        if (url != null) {
                            Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
                                activity.startActivity(it)
                            }
                        }
                    }

                    // The TAB_LG, ST, TAB_NEWS and TAB_PPP branches share one shape, gated by the
                    // first-open and guide flags. Logged-out users go to login with clickPPP set
                    // to the tab and fromMain set to popup. Logged-in users open SvMainActivity
                    // with this package name and the same tab.
                    message.contains("TAB_LG") -> {
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            if (!UserPrefs.isLoggedIn) {
                                val intentLogin = Intent(activity, SvLoginActivity::class.java)
                                intentLogin.putExtra("clickPPP", "TAB_LG")
                                intentLogin.putExtra("fromMain", "popup")
                                activity.startActivity(intentLogin)
                            } else {
                                val intent = Intent(activity, SvMainActivity::class.java).apply {
                                    putExtra("package", activity.packageName)
                                    putExtra("clickPPP", "TAB_LG")
                                }
                                activity.startActivity(intent)
                            }
                        } else {
                            svCenterShow.getMainCenter(SvConst.mainAppPackage)
                        }
                    }

                    // ST is tested before TAB_NEWS and TAB_PPP, so a message containing ST and one
                    // of those keys is routed here.
                    message.contains("ST") -> {
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            if (!UserPrefs.isLoggedIn) {
                                val intentLogin = Intent(activity, SvLoginActivity::class.java)
                                intentLogin.putExtra("clickPPP", "ST")
                                intentLogin.putExtra("fromMain", "popup")
                                activity.startActivity(intentLogin)
                            } else {
                                val intent = Intent(activity, SvMainActivity::class.java).apply {
                                    putExtra("package", activity.packageName)
                                    putExtra("clickPPP", "ST")
                                }
                                activity.startActivity(intent)
                            }
                        } else {
                            svCenterShow.getMainCenter(SvConst.mainAppPackage)
                        }
                    }

                    message.contains("TAB_NEWS") -> {
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            if (!UserPrefs.isLoggedIn) {
                                val intentLogin = Intent(activity, SvLoginActivity::class.java)
                                intentLogin.putExtra("clickPPP", "TAB_NEWS")
                                intentLogin.putExtra("fromMain", "popup")
                                activity.startActivity(intentLogin)
                            } else {
                                val intent = Intent(activity, SvMainActivity::class.java).apply {
                                    putExtra("package", activity.packageName)
                                    putExtra("clickPPP", "TAB_NEWS")
                                }
                                activity.startActivity(intent)
                            }
                        } else {
                            svCenterShow.getMainCenter(SvConst.mainAppPackage)
                        }
                    }

                    message.contains("TAB_PPP") -> {
                        if (UserPrefs.isCheckOpenFirst && UserPrefs.isGuideAccepted) {
                            if (!UserPrefs.isLoggedIn) {
                                val intentLogin = Intent(activity, SvLoginActivity::class.java)
                                intentLogin.putExtra("clickPPP", "TAB_PPP")
                                intentLogin.putExtra("fromMain", "popup")
                                activity.startActivity(intentLogin)
                            } else {
                                val intent = Intent(activity, SvMainActivity::class.java).apply {
                                    putExtra("package", activity.packageName)
                                    putExtra("clickPPP", "TAB_PPP")
                                }
                                activity.startActivity(intent)
                            }
                        } else {
                            svCenterShow.getMainCenter(SvConst.mainAppPackage)
                        }
                    }

                    // Shows the unlock popup in split mode with a NoopBuyListener attached.
                    message.contains("adver") && !message.contains("Sub_adver") -> {
                        UnlockPopupDialog("split").apply { buyListener = NoopBuyListener() }
                            .show(activity.supportFragmentManager, "")
                    }

                    // Each sub_ key asks a new SvCenterShow to show one fragment. false is passed
                    // to every method except the exchange one, which takes no argument.
                    message.contains("sub_Lotto") -> {
                        SvCenterShow(activity).setShowFragmentLotto(false)
                    }

                    message.contains("sub_CheckLotto") -> {
                        SvCenterShow(activity).setShowFragmentCheckLotto(false)
                    }

                    message.contains("sub_gold") -> {
                        SvCenterShow(activity).setShowFragmentGold(false)
                    }

                    message.contains("sub_Zo") -> {
                        SvCenterShow(activity).setShowFragmentZodiac(false)
                    }

                    message.contains("sub_Ex") -> {
                        SvCenterShow(activity).setShowFragmentExchange()
                    }

                    message.contains("sub_oil") -> {
                        SvCenterShow(activity).setShowFragmentOil(false)
                    }
                    
                    // Sub_adver is matched here so that it ends without action. A message that
                    // matches no branch also does nothing.
                    message.contains("Sub_adver") -> {

                    }
                }
            }
        }
        // Confirming releases the page script, which waits on alert() until the result is
        // answered.
        result?.confirm()
        return true // Always return true to indicate that the message has been handled.
    }
}
