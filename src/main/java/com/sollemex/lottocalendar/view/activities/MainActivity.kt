/*
 * Runs the app's main screen: a bottom navigation bar that swaps five menu fragments into
 * rootLayout, a toolbar with search, edit, settings and official-icon buttons, banner and notice
 * ads, and popups driven by an SvCenterShow instance. onCreate builds the view binding,
 * preferences, the shared BannerShow helpers and the CCU service, then loads the first menu
 * fragment. A "news_url" extra, arriving in onCreate or onNewIntent, marks the session as fromPush
 * and calls setWebPush 700 ms later. Every popup path is gated by SvConst.isUnlock and the review
 * flag getVersionInstallApp(). The normal popup and notice-ad colouring also wait out a
 * five-minute cooldown measured from lastPauseTime, which onPause stamps.
 */
package com.sollemex.lottocalendar.view.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.sollemex.Const
import com.sollemex.ConstVisionInstallSDK
import com.sollemex.api.URL
import com.sollemex.bannersdk.NoticeAds
import com.sollemex.ccusdk.SolleMexCcuSDK
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.R
import com.sollemex.lottocalendar.commonclass.AppPreference
import com.sollemex.lottocalendar.commonclass.BannerShow
import com.sollemex.lottocalendar.commonclass.Consts
import com.sollemex.lottocalendar.databinding.ActivityMainBinding
import com.sollemex.lottocalendar.view.activities.base.BaseActivity
import com.sollemex.lottocalendar.view.fragment.Menu1Fragment
import com.sollemex.lottocalendar.view.fragment.Menu2Fragment
import com.sollemex.lottocalendar.view.fragment.Menu3Fragment
import com.sollemex.lottocalendar.view.fragment.Menu4Fragment
import com.sollemex.lottocalendar.view.fragment.Menu5Fragment
import kotlin.system.exitProcess

/**
 * Because initComponents passes this activity to setOnClickListener, onClick below must handle
 * every toolbar button, dispatching by view id.
 */
class MainActivity : BaseActivity() {
    private var binding: ActivityMainBinding? = null
    private var mAppPreference: AppPreference? = null
    private var newsUrl: String? = null
    private var solleMexCcuSDK: SolleMexCcuSDK? = null
    /**
     * Set to true only when a push url arrives; it suppresses the normal popup in onCheckPopup and
     * steers the branches of the push close handler.
     */
    private var fromPush = false
    /**
     * Set to true by onPause and cleared after the push close handler runs, so that handler can
     * tell whether the app went to the background in between.
     */
    private var wasInBackground = false
    /**
     * Stays 0 until the first onPause, so before any pause every cooldown check sees a huge
     * elapsed time and passes.
     */
    private var lastPauseTime = 0L
    private var lastResumeTime = 0L
    /**
     * 5 * 60 * 1000 = 300000 ms, the cooldown shared by canShowPopupByTime, setNoticeAds and
     * onClickClose.
     */
    private val popupCooldownMs = 5 * 60 * 1000L // 5 นาที
    private var isBackground: Boolean = false

    private var TAG: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)




        // Setup view binding
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Must be created before checkStatus and before any of the !! uses of centerShow in
        // onClick and setWebPush.
        centerShow = SvCenterShow(this)

//        Check status from center
        centerShow!!.checkStatus("18")


        // Setup preferences
        mAppPreference = AppPreference(mContext)

        // Setup banner
        if (Consts.bannerShow == null) {
            // Banner helpers live in Consts. They are built here when absent and cleared in
            // onDestroy, so each MainActivity instance builds its own.
            Consts.bannerShow = BannerShow(this, mAppPreference?.getUDID())
        }
        if (Consts.bannerShow2 == null) {
            // The second helper gets the native-advance ad key from resources, while the first
            // uses the two-argument constructor.
            Consts.bannerShow2 = BannerShow(this, mAppPreference?.getUDID(), getString(R.string.KEY_ADMOB_NATIVE_ADVANCE))
        }

        // Lifecycle marker: true during creation, false once onResume runs, and true again in
        // onDestroy; the push close handler reads it.
        mAppPreference?.isKilledApp = true



        // Setup view
        setContentView(binding?.root)

        // TAG has to be assigned before PermissionNotification runs, because that method
        // dereferences TAG with !! and would throw if it were still null.
        TAG = "MainActivity"

        PermissionNotification()


        Const.setActive(true)
        mAppPreference = AppPreference(mContext)
        // With this flag on, loadFragment and onResume schedule setNoticeAds; closing the notice
        // ad or destroying the activity turns it off again.
        mAppPreference!!.isNoticeAdsEnabled = true

        // Order matters: initComponents needs the binding, and setupNavigationView immediately
        // loads a fragment, which reads mAppPreference.
        initComponents()
        setSolleMexSDK()
        setupNavigationView()

        Const.log("Main", "🧩 onCreate() called")
        // Request permission
        PermissionNotification()

        // Is application active
        Const.setActive(true)

        // ✅ หา view ของโลโก้ แล้ว hook โดยตรง
        binding?.imgOfficial?.viewTreeObserver?.addOnGlobalLayoutListener {
            // ตั้งค่า OfficialIcon ของ SDK ให้ตรงกับ imgOfficial
            centerShow?.setOfficialIcon(
                SvConst.official_icon,
                R.drawable.ic_official,
                binding!!.imgOfficial
            )



        }

        // ---- รองรับ push เข้าตอน cold start
        intent?.getStringExtra("news_url")?.let { url ->
            fromPush = true
            newsUrl = url
            // The post runs after onCreate has returned, so the rest of the setup below, including
            // the center listener, is already in place when setWebPush executes.
            Handler(Looper.getMainLooper()).postDelayed({ setWebPush(url) }, 700)
        }


        // Of all the callbacks, only onCheckPopup acts; the rest are left empty.
        centerShow?.setClickListener(object : SvCenterShow.CheckListener {
            override fun onSetOffcialIcon(offcialIcon: String?) {}

            override fun onCheckPopup(isPopup: Boolean) {
                Consts.loge("onCheckPopup $isPopup")
                // A null isUnlock counts as locked, because the check is != true; the same goes
                // for a null review flag.
                if (SvConst.isUnlock != true && mAppPreference?.getVersionInstallApp() != true) {

                    // Example: on a fresh launch lastPauseTime is 0, so the diff is the whole
                    // epoch time and the popup shows. Coming back after 2 minutes gives 120000 ms,
                    // which is below 300000, so it is skipped.
                    if (!fromPush && isPopup && canShowPopupByTime()) {
                        setPopUpNormal()
                    } else {
                        Const.log("Popup", "⏳ skip popup normal (fromPush=$fromPush)")
                    }
                } else {
                    Const.log("Popup", "⛔ blocked by unlock/review mode")
                }
            }

            override fun onCheckFloat(isFloat: Boolean) {


            }

            override fun onCheckUnlock(isUnlock: Boolean) {}
            override fun onCheckLogin(isLogin: Boolean) {}
            override fun onCheckIsInstall(isInstall: Boolean) {}
            override fun onCheckLG(isLG: Boolean) {}
            override fun onCheckIsSDK(isSdkSDK: Boolean) {}
            override fun onCheckIsAd(isAd: Boolean) {}
        })

        centerShow?.setImageIcAppPageUnlock(R.mipmap.ic_launcher)


        Consts.loge("BannerShow.bannerLoaded " + BannerShow.bannerLoaded)
        // Update advertise
        Consts.bannerShow?.getShowBannerSmall(0)

        // Confirm exit on back press
        onBackPressedDispatcher.addCallback(this) {
            // Registering this callback replaces the default back behaviour, so back never
            // finishes the activity directly; it always opens the exit dialog.
            alertDialogExit()
        }


    }

    /**
     * Returns true when at least popupCooldownMs has passed since the last onPause, using
     * wall-clock time; if the device clock moves backwards, the diff can go negative and return
     * false.
     */
    private fun canShowPopupByTime(): Boolean {
        val now = System.currentTimeMillis()
        val diff = now - lastPauseTime
        Const.log("PopupTime", "⏱ ผ่านมา ${diff / 1000} วินาที (${diff}ms)")
        return diff >= popupCooldownMs // ต้อง >= 5 นาที
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that later getIntent calls return it instead of the one that
        // started the activity.
        setIntent(intent)

        // รับ url มาจาก notification
        intent.getStringExtra("news_url")?.let { url ->
            if (url.isNotEmpty()) {
                // Here an empty url is ignored, whereas the cold-start path in onCreate accepts
                // any non-null extra.
                fromPush = true
                newsUrl = url
                Handler(Looper.getMainLooper()).postDelayed({
                    setWebPush(url)
                }, 700)
            }
        }
    }


    /**
     * A new fragment always replaces whatever is in rootLayout; the transaction is committed
     * asynchronously, which is why the notice-ad call below is delayed.
     */
    private fun loadFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.rootLayout, fragment)
        fragmentTransaction.commit()

        // เรียก setNoticeAds หลังจากที่ fragment ถูกสร้าง
        val userEnable = mAppPreference?.isNoticeAdsEnabled == true
        // onResume schedules the same call, so one resume plus one tab switch can run setNoticeAds
        // twice.
        if (userEnable) {
            // ใช้ Handler หรือ delay เพื่อให้แน่ใจว่า fragment เสร็จแล้ว ก่อนเรียก
            Handler(Looper.getMainLooper()).postDelayed({
                this@MainActivity.setNoticeAds()
            }, 300)
        }
    }

    /**
     * Does nothing if the layout has no bottom_navigation view, in which case no fragment is ever
     * loaded.
     */
    private fun setupNavigationView() {
        val navigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        if (navigationView != null) {
            val menu = navigationView.menu
            val firstItem = menu.getItem(0)
            // The first item is selected before the listener is attached, so the listener does not
            // fire for this initial load.
            selectFragment(firstItem) // เลือกเมนูแรกเป็นค่าเริ่มต้น
            binding!!.tvTitleMenu.setText(resources.getString(R.string.menu_1_1))

            navigationView.setOnItemSelectedListener(object : NavigationBarView.OnItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    if (item.itemId == R.id.action_menu1) {
                        binding!!.tvTitleMenu.setText(resources.getString(R.string.menu_1_1))
                    } else if (item.itemId == R.id.action_menu2) {
                        binding!!.tvTitleMenu.setText(resources.getString(R.string.menu_2_1))
                    } else {
                        binding!!.tvTitleMenu.setText(item.title) // เฉพาะกรณีที่ไม่ใช่ menu1 และ menu2
                    }
                    selectFragment(item)
                    // Returning false tells NavigationBarView not to mark the item itself;
                    // selectFragment sets item.isChecked instead.
                    return false
                }
            })
        }
    }

    /**
     * Builds a new fragment instance on every call and sets up the toolbar per tab. Search is
     * VISIBLE on menus 1 and 2, GONE on menu 4 and INVISIBLE on the others, so the layout space is
     * kept there. Edit is visible only on menu 4. Any id other than menus 1 to 4 falls through to
     * Menu5Fragment.
     */
    fun selectFragment(item: MenuItem) {
        var fragment: Fragment? = null
        item.isChecked = true
        if (item.itemId == R.id.action_menu1) {
            fragment = Menu1Fragment()
            loadFragment(fragment)
            binding?.tvTitleMenu?.setText(resources.getString(R.string.menu_1_1))
            binding!!.imgSearch.setVisibility(View.VISIBLE)
            binding!!.imgEdit.setVisibility(View.GONE)
        } else if (item.itemId == R.id.action_menu2) {
            fragment = Menu2Fragment()
            loadFragment(fragment)
            binding!!.tvTitleMenu.setText(resources.getString(R.string.menu_2_1))
            binding!!.imgSearch.setVisibility(View.VISIBLE)
            binding!!.imgEdit.setVisibility(View.GONE)
        } else if (item.itemId == R.id.action_menu3) {
            fragment = Menu3Fragment()
            loadFragment(fragment)
            binding!!.tvTitleMenu.setText(item.title)
            binding!!.imgSearch.setVisibility(View.INVISIBLE)
            binding!!.imgEdit.setVisibility(View.GONE)
        } else if (item.itemId == R.id.action_menu4) {
            fragment = Menu4Fragment()
            loadFragment(fragment)
            binding!!.tvTitleMenu.setText(item.title)
            binding!!.imgSearch.setVisibility(View.GONE)
            binding!!.imgEdit.setVisibility(View.VISIBLE)
        } else {
            fragment = Menu5Fragment()
            loadFragment(fragment)
            binding!!.tvTitleMenu.setText(item.title)
            binding!!.imgSearch.setVisibility(View.INVISIBLE)
            binding!!.imgEdit.setVisibility(View.GONE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Only these four views route their clicks through onClick.
     */
    override fun initComponents() {
        binding?.imgOfficial?.setOnClickListener(this)
        binding?.imgSearch?.setOnClickListener(this)
        binding?.imgEdit?.setOnClickListener(this)
        binding?.imgSetting?.setOnClickListener(this)
    }

    /**
     * True while imgEdit shows the save icon, meaning the edit mode of the menu-4 fragment is on.
     */
    private var statusEditMyLotto = false

    /**
     * Stores the listener in the companion object, so it is shared by every MainActivity instance
     * and outlives this one.
     */
    fun setUpdateFrag(listener: UpdateFrag?) {
        mUpdateFrag = listener
    }

    /**
     * Lets the activity tell a fragment whether edit mode was switched on (onSuccessTrue) or off
     * (onSuccessFalse).
     */
    interface UpdateFrag {
        fun onSuccessTrue(b: Boolean)
        fun onSuccessFalse(b: Boolean)
    }

    override fun onClick(view: View) {
        if (view.getId() == R.id.imgSearch) {
            val intent = Intent(this, SearchActivity::class.java)
            startActivity(intent)
        } else if (view.getId() == R.id.imgEdit) {
            // A listener must be registered through setUpdateFrag before imgEdit is tapped, since
            // mUpdateFrag is dereferenced with !! in both branches.
            if (statusEditMyLotto) {
                binding!!.imgEdit.setImageResource(R.drawable.btn_edit)
                statusEditMyLotto = false
                mUpdateFrag!!.onSuccessFalse(false)
            } else {
                binding!!.imgEdit.setImageResource(R.drawable.img_save)
                statusEditMyLotto = true
                mUpdateFrag!!.onSuccessTrue(true)
            }
        } else if (view.getId() == R.id.imgSetting) {
            val intent = Intent(this, SettingActivity::class.java)
            startActivity(intent)
        } else if (view.getId() == (binding!!.imgOfficial.getId())) {
            Consts.loge("clicked imgOfficial")
            centerShow!!.getMainCenter(getPackageName())
        }
    }

    override fun onResume() {
        super.onResume()
        Const.log("Main", "🟢 onResume() called")
        Consts.bannerShow?.setAdsToCenter()

        // ⏱ อัปเดตเวลาเริ่มของ session log
        lastResumeTime = System.currentTimeMillis()
        Const.log("MainActivity", "⏱ lastResumeTime updated = $lastResumeTime")

        val userEnable = mAppPreference?.isNoticeAdsEnabled == true
        if (userEnable) Handler(Looper.getMainLooper()).postDelayed({ setNoticeAds() }, 300)

        // Global reference to the resumed activity, used immediately below to finish the task.
        Consts.activity = this





        // When Consts.isPause is set, resuming clears it, finishes every activity in the task and
        // ends the process, so nothing below runs.
        if (Consts.isPause) {
            Consts.isPause = false
            Consts.activity!!.finishAffinity()
            Process.killProcess(Process.myPid())
            System.exit(0)
        }

        isBackground = false
        // Marks the activity as having reached the foreground; onClickClose compares against this
        // value.
        mAppPreference?.isKilledApp = false
    }

    /**
     * Builds a non-cancelable Yes/No dialog. Yes finishes the task and exits the process with
     * status -1; No only dismisses the dialog.
     */
    fun alertDialogExit() {
        try {
            val alertDialog = AlertDialog.Builder(this@MainActivity)
            alertDialog.setMessage(getString(R.string.text_out_app))
            alertDialog.setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    this@MainActivity.finishAffinity()
                    exitProcess(-1)
                }
            })
            alertDialog.setNeutralButton(getString(R.string.no), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                }
            })
            alertDialog.setCancelable(false)
            alertDialog.create()
            // The message TextView can only be found after show(), because the dialog's content
            // view is built then.
            val alert = alertDialog.show()
            val messageText = alert.findViewById<TextView?>(android.R.id.message)
            messageText!!.gravity = Gravity.CENTER
            messageText!!.setMinHeight(120)
            alert.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only request code 123 is handled, and only to log; the POST_NOTIFICATIONS request below uses
     * the activity-result launcher, which does not report here.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            123 -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Consts.MyLog("Permissions", "Permission Granted: ")
            } else {
                Consts.MyLog("Permissions", "Permission Denied: ")
            }
        }
    }

    /**
     * Asks for notification permission only on API 33 (TIRAMISU) and above, the first level where
     * POST_NOTIFICATIONS is a runtime permission; otherwise it only logs.
     */
    private fun PermissionNotification() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // The app can post notifications.
            Const.log(TAG!!, "PermissionNotification : if")
        } else {
            Const.log(TAG!!, "PermissionNotification : else")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Directly ask for the permission
                requestPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before onCreate, as
     * registerForActivityResult requires. The granted result is mapped to a Boolean and then
     * discarded.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult<String, Boolean?>(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted: Boolean? -> isGranted == true }


    /**
     * Loads notice ads with the install UUID (the !! throws if getUUID returns null). Once the
     * cooldown has passed, it also applies the red_tab background. It then wires visibility to the
     * load result.
     */
    private fun setNoticeAds() {
        val popupTime = System.currentTimeMillis()

        if (binding?.noticeAds != null) {
            binding?.noticeAds?.loadAds(ConstVisionInstallSDK.getUUID(this)!!)
        }

        // Example: with lastPauseTime 0 the condition holds at once; a pause 100 s ago gives
        // 100000 ms, so the background is not set.
        if (popupTime - lastPauseTime >= popupCooldownMs) {   // 5 นาที = 300000 ms
            if (binding?.noticeAds != null) {
                binding?.noticeAds?.loadAds(ConstVisionInstallSDK.getUUID(this)!!)
            }
            binding?.noticeAds?.setBackgroundResource(com.sollemex.bannersdk.R.color.red_tab)
        }

        if (binding?.noticeAds != null) {
            binding?.noticeAds?.setNoticeAdsListener(object : NoticeAds.NoticeAdsListener {
                override fun onSuccess(strJson: String?) {
                    binding?.noticeAds?.setVisibility(View.VISIBLE)
                }

                override fun onFailed(strErrorMessage: String?) {
                    binding?.noticeAds?.setVisibility(View.GONE)
                }

                override fun onClose() {
                    binding?.noticeAds?.setVisibility(View.GONE)
                    // After the user closes the notice ad, no further setNoticeAds runs are
                    // scheduled until onCreate sets the flag to true again.
                    mAppPreference?.isNoticeAdsEnabled = false
                }

                override fun onBannerClick(strJson: String?) {}
            })
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mAppPreference?.isNoticeAdsEnabled = false
        mAppPreference?.isKilledApp = true
        // Clearing the shared helpers makes the next onCreate build BannerShow objects bound to
        // the new activity.
        Consts.bannerShow = null
        Consts.bannerShow2 = null

    }


    /**
     * Starts the CCU service only when both the package name and the install UUID are non-null;
     * otherwise it is silently skipped.
     */
    private fun setSolleMexSDK() {
        solleMexCcuSDK = SolleMexCcuSDK(this)
        val packageName = packageName
        if (packageName != null) {
            val uuid = ConstVisionInstallSDK.getUUID(this)
            if (uuid != null) {
                solleMexCcuSDK?.startService(URL.BASE_URL_CCU, uuid, packageName, "lottocalendar")
            }
        }
    }

    companion object {
        private const val RANDOM_CODE = "0123456789"

        /**
         * Static slot for the edit-mode listener that setUpdateFrag writes and onClick reads.
         */
        var mUpdateFrag: UpdateFrag? = null

    }

    /**
     * Opens the pushed url in the SDK web view, unless the app is in review mode. Its callbacks
     * decide which ads and popups follow.
     */
    private fun setWebPush(urlPush: String) {


        // Runs before the review check, so the drag button is positioned even when the web push
        // itself is blocked.
        setBtnDrag(this)

        // 🔻 ถ้าสถานะยังคงเป็น Install (ยังไม่ปลดล็อก) ไม่ต้องทำอะไรเลย
        if (mAppPreference?.getVersionInstallApp() == true) {
            Const.log("IsReview", "❌ block web push (review mode)")
            return
        }

        centerShow!!.getUrlToWebView(
            urlPush,
            "push",
            "ไปดูใบหวย เลขดัง ทุกสำนัก",
            object : SvCenterShow.ListenerNewsOnClick() {
                // In review mode this returns before calling super; when unlocked it does nothing
                // at all. Only the locked, non-review path sets numberShowPopup to 5, shows ad
                // slot 8 for pushes, and calls super.
                override fun onClickReadMore(isPush: Boolean) {
                    if (SvConst.isUnlock != true) {
                        if (mAppPreference?.getVersionInstallApp() != true) {
                            BannerShow.numberShowPopup = 5
                            if (isPush) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    Consts.bannerShow?.loadPopupBanner(8)
                                    Consts.bannerShow?.showPopupBanner(8) {}
                                }, 500)
                            }
                        } else {
                            return
                        }
                        super.onClickReadMore(isPush)
                    }
                }

                // The first matching when-branch wins. Example: with wasInBackground true and 90 s
                // elapsed, the popup is skipped; after 400 s it shows 800 ms later. With neither
                // the background flag nor fromPush set, no branch matches.
                override fun onClickClose() {
                    if (SvConst.isUnlock != true) {
                        if (mAppPreference?.getVersionInstallApp() != true) {
                            val elapsed = System.currentTimeMillis() - lastPauseTime
                            val videoWasPlaying = wasInBackground
                            Const.log(
                                "Push",
                                "onClickClose → wasInBg=$wasInBackground, elapsed=${elapsed / 1000}s, killed=${mAppPreference?.isKilledApp}"
                            )

                            when {
                                fromPush && mAppPreference?.isKilledApp == true -> {
                                    Const.log("Push", "🟢 show Ads (8) then popup SDK")
                                    Const.log("Push", "🟢 calling showPopupBanner(8)")

                                    setPopUpPush()
                                }

                                videoWasPlaying && elapsed < popupCooldownMs -> {
                                    Const.log("Push", "⏳ background <5min → skip popup")
                                }

                                videoWasPlaying && elapsed >= popupCooldownMs -> {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        setPopUpPush()
                                    }, 800)
                                }

                                !videoWasPlaying && fromPush -> setPopUpPush()
                            }
                            // Cleared after each handled close, so the next close only sees the
                            // background flag if another pause happens first.
                            wasInBackground = false
                        } else {
                            return
                        }
                    }

                }

            }

        )

    }


    /**
     * Shows the SDK popup; both its click and its close show ad slot 1. A click then runs
     * setRunAfterAd with the popup's link and title after the ad finishes.
     */
    private fun setPopUpNormal() {
        Const.log("setPopUpNormal", "⚡ called")

        if (SvConst.isUnlock != true && mAppPreference?.getVersionInstallApp() != true) {
            centerShow?.setPopupBannerSDK(
                "com.sollemex.lottocalendar",
                object : SvCenterShow.LisClickClosePopup {
                    override fun onClick(strlink: String?, strTitle: String) {
                        Const.log("PopupNormal", "🟢 onClick → show ads")
                        Consts.bannerShow?.loadPopupBanner(1)
                        Consts.bannerShow?.showPopupBanner(1) {
                            centerShow?.setRunAfterAd(strlink, strTitle)
                        }
                    }

                    override fun onClose() {
                        Const.log("PopupNormal", "🟠 closed → show ads")
                        Consts.bannerShow?.loadPopupBanner(1)
                        Consts.bannerShow?.showPopupBanner(1) {}
                    }
                }
            )
        } else {
            Const.log("setPopUpNormal", "❌ block popup unlock/review mode")
            // In the blocked path, only the drag button is positioned.
            setBtnDrag(this);
            return
        }
    }

    // Push flow: show ad (8) first, then the SDK popup without further ads
    private fun setPopUpPush() {
        Const.log("setPopUpPush", "⚡ called (push flow)")

        if (SvConst.isUnlock != true && mAppPreference?.getVersionInstallApp() != true) {
            Const.log("Push", "🟣 Ads closed → show popup SDK")
            Consts.bannerShow?.loadPopupBanner(8)
            // The SDK popup is posted 1000 ms after the slot-8 ad's completion callback; neither
            // of its callbacks shows another ad.
            Consts.bannerShow?.showPopupBanner(8) {
                Handler(Looper.getMainLooper()).postDelayed({
                    centerShow?.setPopupBannerSDK(
                        "com.sollemex.lottocalendar",
                        object : SvCenterShow.LisClickClosePopup {
                            override fun onClick(strlink: String?, strTitle: String) {
                                Const.log("PopupPush", "🟢 onClick → runAfterAd (no ads)")
                                centerShow?.setRunAfterAd(strlink, strTitle)
                            }

                            override fun onClose() {
                                Const.log("PopupPush", "🟠 popup closed → no more ads")
                            }
                        }
                    )
                }, 1000)
            }
            return
        }
        Const.log("setPopUpPush", "❌ block popup unlock/review mode")
    }

    // 40f หมายถึงให้ เพิ่ม 40 px จาก ความสูงของ แบ่น 2 อัน
    fun setBtnDrag(activity: FragmentActivity) {
        // Computes the drag limit as the banner height plus the activity_main height plus 40.
        // Example: 150 + 1600 gives 1750, passed as 1790f. Before layout both heights are 0, which
        // gives 40f.
        val root = binding?.getRoot()
        if (root != null && binding?.mRlBanner != null) {
            val height = binding!!.mRlBanner.getHeight()
            val allHeight = binding!!.activityMain.getHeight()
            val finalHeight = (height + allHeight).toFloat()
            binding?.btnDrag?.setParentView(root, 0f, finalHeight + 40f, activity)
        }
    }


    /**
     * Assigned in onCreate; the !! uses elsewhere rely on onCreate having run first.
     */
    private var centerShow: SvCenterShow? = null
    /**
     * Captured at construction and only used as a Context from onCreate on, after the activity is
     * attached.
     */
    private val mContext: Context = this



    /**
     * Public variant of the popup with no ads on either callback; in review mode it only logs.
     */
    fun setPopUpNoAds() {
        Const.log("setPopUpNoAds", "⚡ called")


        //รีวิว ไม่ให้เปิด popup/banner/news

        if (mAppPreference?.getVersionInstallApp() == true) {
            Const.log("setPopUpNoAds", "❌ App is Reiviewing, block popup/banner/news")


        } else {
            Const.log("setPopUpNoAds", "✅ Normal mode → open popup banner SDK")

            centerShow?.setPopupBannerSDK(
                "com.sollemex.lottocalendar",
                object : SvCenterShow.LisClickClosePopup {
                    override fun onClick(strlink: String?, strTitle: String) {
                        Const.log("setPopUpNoAds", "🟢 onClick → runAfterAd url=$strlink title=$strTitle")
                        centerShow?.setRunAfterAd(strlink, strTitle)
                    }

                    override fun onClose() {
                        Const.log("setPopUpNoAds", "🟡 onClose popup SDK")
                    }
                }
            )
        }

    }

    /**
     * Stamps the time that every five-minute cooldown check measures against, and flags the
     * background transition for the push close handler.
     */
    override fun onPause() {
        super.onPause()
        wasInBackground = true
        lastPauseTime = System.currentTimeMillis()
    }


    override fun onStop() {
        super.onStop()

    }


}
