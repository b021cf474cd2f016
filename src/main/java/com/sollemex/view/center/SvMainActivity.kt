package com.sollemex.view.center

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActivityFragmentAdapter
import app.adapter.TabAdapter
import app.binding.ActivityMainBinding2
import app.center.DialogActionListener
import app.center.MainActivityHolder
import app.center.MainPageChangeListener
import app.center.MainTabController
import app.center.NewsLayoutFragmentListener
import app.center.ProfileFetchCallback
import app.center.ProfileFragment
import app.core.AesCrypto
import app.core.AppPrefs
import app.core.Md5Utils
import app.core.RequestSender
import app.core.ResultCallback
import app.core.UserPrefs
import app.feedback.CenterFragment
import app.list.NewsFragment
import app.webview.PppFragment
import com.bumptech.glide.Glide
import com.sollemex.data.GsonParser
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.data.SvParamUtil
import com.sollemex.view.center.models.SvTabModels
import com.sollemex.view.lgsdk.models.SvGettokenModels
import com.sollemex.view.login.SvLoginActivity
import com.sollemex.view.news.SvListAppNewsLayout

/**
 * The center: a header with the user's coins and picture, a tab strip and a pager of four tabs at
 * fixed places, NEWS 0, ST 1, LG 2, PPP 3. The pages are made once url_center has given the news
 * links; MainPageChangeListener then picks the first tab from default_tab and the clickPPP extra.
 */
class SvMainActivity : AppCompatActivity() {

    val tag = "SvMainActivity"
    val binding by lazy { ActivityMainBinding2.inflate(layoutInflater) }

    /** The extra clickPPP: what the caller wants opened ("TAB_PPP", "TAB_LG", "LG", "ST", ...). */
    var clickAction: String? = null

    /** The tab strip's adapter, refreshed on every page change. */
    var userSession: TabAdapter? = null

    // The news links of url_center's NEWS page: tabs, news by category, all news
    var versionText = ""
    var nameText = ""
    var idText = ""

    private val tabs = arrayListOf<Any>(
        SvTabModels("ข่าว"), SvTabModels("หน้าหลัก"), SvTabModels("เกม"), SvTabModels("คลิปสั้น")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.hide()
        clickAction = intent.getStringExtra("clickPPP")
        intent.getStringExtra("package")?.let { SvConst.mainAppPackage = it }
        intent.getStringExtra("lgid")?.let { SvConst.lgid = it }
        // The starting tab is picked once per opening
        SvConst.first = 1

        userSession = TabAdapter(this, tabs, MainActivityHolder(this))
        binding.tab.adapter = userSession
        binding.tab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.tvCoin.text = UserPrefs.coin
        binding.imgProfile.setOnClickListener { openProfile() }
        if (SvConst.isSdkAd == true) SvGetViews.getBannerSmall(binding.layoutBanner)

        SvCenterShow(this).setLoadNews(object : SvCenterShow.ListenerLoadNews {
            override fun onSuccess(urlTab: String, urlNewsCat: String, urlNewsApp: String) {
                versionText = urlTab
                nameText = urlNewsCat
                idText = urlNewsApp
                setPages()
            }

            override fun onFailed(t: String) {
                SvConst.showToast(t)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (UserPrefs.isLoggedIn) handleLoggedIn()
    }

    private fun setPages() {
        val fragments = arrayListOf<Fragment>(
            SvListAppNewsLayout.ListAppNewsLayoutFragment(NewsLayoutFragmentListener(this)),
            NewsFragment("", ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList()),
            CenterFragment("", ArrayList(), ArrayList()),
            PppFragment().apply { mClickFullScreen = MainTabController(this@SvMainActivity) },
        )
        binding.viewPager.adapter = ActivityFragmentAdapter(this, fragments)
        binding.viewPager.registerOnPageChangeCallback(MainPageChangeListener(this))
    }

    /** Marks the tab of [position] in the strip, the only one that can't be tapped. */
    fun onClickTab(position: Int) {
        for (i in tabs.indices) (tabs[i] as SvTabModels).boo = i == position
    }

    /** The header of a logged-in user: the stored picture and coins, then a fresh profile. */
    fun handleLoggedIn() {
        binding.tvCoin.text = UserPrefs.coin
        Glide.with(this).load(UserPrefs.avatar).into(binding.imgProfile)
        ensureToken()
    }

    /** Gets a token when there is none, then the profile, which ProfileFetchCallback shows. */
    fun ensureToken() {
        val sender = RequestSender(this)
        if (SvConst.token.isEmpty()) {
            val params = SvParamUtil.paramsUid
            params["gid"] = AesCrypto.encrypt(AppPrefs.appId)
            params["sign"] = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|GenToken|" + AppPrefs.appId)
            sender.postRequest(SvConst.linkSdk?.url_gettokenLG ?: return, params, object : ResultCallback {
                override fun onSuccess(body: String) {
                    SvConst.token = GsonParser.fromJson2(body, "body", body, SvGettokenModels::class.java).data.token_en
                    fetchProfile(sender)
                }

                override fun onFailed(message: String?) {
                    SvConst.loge(tag, "token : $message")
                }
            })
        } else {
            fetchProfile(sender)
        }
    }

    private fun fetchProfile(sender: RequestSender) {
        val params = SvParamUtil.paramsUid
        params["sign"] = Md5Utils.md5("Sollemex|" + UserPrefs.idx + "|CheckProfile|" + SvConst.timeStamp)
        sender.postRequest(SvConst.linkSdk?.url_profile + SvConst.token, params, ProfileFetchCallback(this))
    }

    private fun openProfile() {
        if (UserPrefs.isLoggedIn) {
            binding.imgProfile.isEnabled = false
            val profile = ProfileFragment()
            profile.mClickListener = DialogActionListener(profile, this)
            profile.show(supportFragmentManager, "profile")
        } else {
            startActivity(Intent(this, SvLoginActivity::class.java).putExtra("fromMain", "true"))
        }
    }
}
