/*
 * Splash screen that runs the startup sequence: it stores preference flags and the device UUID,
 * then asks Google's User Messaging Platform for consent state and shows the form when it is
 * required. Every consent outcome, success or failure, ends in startNextStep, which checks
 * connectivity and then the server through CallDataCheckServer. A true server status schedules
 * goNext after 500 ms on the main-thread handler. nextPending ties that delay to the lifecycle:
 * onPause drops the callback and onResume posts it again. goNext opens MainActivity when the
 * policy was accepted, carrying any news_url from the launching intent, and otherwise opens
 * PovicyActivity.
 */
package com.sollemex.lottocalendar.view.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.sollemex.AppPreferences
import com.sollemex.Const
import com.sollemex.lottocalendar.R
import com.sollemex.lottocalendar.commonclass.AppPreference
import com.sollemex.lottocalendar.commonclass.CallDataCheckServer
import com.sollemex.lottocalendar.commonclass.ChkInternet
import com.sollemex.lottocalendar.commonclass.Consts
import com.sollemex.lottocalendar.utils.Utils

class SplashActivity : AppCompatActivity() {
    private var mAppPreference: AppPreference? = null
    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null
    private var callDataCheckServer: CallDataCheckServer? = null

    private var mContext: Context? = null
    /**
     * Taken from the launching intent in onCreate and replaced by onNewIntent; it is forwarded to
     * MainActivity only when it is non-empty.
     */
    private var newsUrl: String? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * True from a successful server check until goNext runs, so that onResume knows whether to
     * post the delayed goNext again.
     */
    private var nextPending = false

override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        mContext = this
        mAppPreference = AppPreference(this)


        AppPreferences.setPreferences(this, "KEY_CHECK_LOAD_ADS_API", true)

        AppPreferences.setPreferences(this, "KEY_CHECK_CCU", true)

        mAppPreference!!.saveUDID(Utils.getUUID(this))

        Utils.CheckClick = false
        mAppPreference?.popUpOne = false

        newsUrl = intent?.getStringExtra("news_url")
        Const.log("Splash", "onCreate newsUrl=$newsUrl")

        // Starts the asynchronous consent chain; navigation happens only from its callbacks, never
        // directly from onCreate.
        initConsentFlow()

       // The token is only logged here, while uploading happens in
       // MyFirebaseMessagingService.onNewToken; a failed task returns silently.
       FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                val token = task.result
                Consts.loge("FCM token: $token")
            })

        Const.log("Splash", "onCreate newsUrl=${intent?.getStringExtra("news_url")}")
        Const.log("Splash", "onCreate intent.data=${intent?.data}")

    }

    /**
     * ===================== UMP Flow =====================
     */
    private fun initConsentFlow() {
        // The debug geography makes the consent request behave as if the device were in the EEA.
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(debugSettings)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)

        // Both callbacks lead to either loadForm or startNextStep, so a failed update still lets
        // startup continue.
        consentInformation!!.requestConsentInfoUpdate(this, params, {
            if (consentInformation!!.isConsentFormAvailable) {
                loadForm()
            } else {
                startNextStep()
            }
        }, { e ->
            Const.log("Splash", "Consent info failed: ${e?.message}")
            startNextStep()
        })
    }

    private fun loadForm() {
        UserMessagingPlatform.loadConsentForm(this, { form ->
            consentForm = form
            // Only REQUIRED shows the form; every other status, including unknown, proceeds at
            // once, and the dismiss listener ignores its error argument.
            when (consentInformation!!.consentStatus) {
                ConsentInformation.ConsentStatus.REQUIRED -> {
                    form.show(this) { e ->
                        // ไม่ว่าจะกดยอมรับหรือปฏิเสธ ก็ไปต่อ
                        startNextStep()
                    }
                }
                ConsentInformation.ConsentStatus.NOT_REQUIRED,
                ConsentInformation.ConsentStatus.OBTAINED -> {
                    startNextStep()
                }
                else -> startNextStep()
            }
        }, { e ->
            Const.log("Splash", "Consent form load fail: ${e?.message}")
            startNextStep()
        })
    }

    private fun startNextStep() {
        // When offline, the flow stops here with a dialog whose only button exits the app.
        if (!ChkInternet(this).isOnline) {
            showNoInternetDialog()
            return
        }
        callDataCheckServer = CallDataCheckServer(this, object: CallDataCheckServer.StatusListener{
            override fun onSuccess(status: Boolean) {
                // A false status schedules nothing, so the splash stays on screen.
                if (status) {
                    // Set before posting so that a pause inside the 500 ms window can be recovered
                    // by onResume.
                    nextPending = true
                    handler.postDelayed({ goNext() }, 500)
                }
            }
        })
        callDataCheckServer!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    private fun showNoInternetDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.no_net)
            .setCancelable(false)
            .setPositiveButton(R.string.checkOk) { d, i ->
                finishAffinity()
                // finishAffinity closes this task's activities, and System.exit then ends the
                // process.
                System.exit(0)
            }.show()
    }

    private fun goNext() {
        // Cleared first so that a later onResume does not schedule a second navigation.
        nextPending = false
        // The accept flag picks the destination: MainActivity when true, otherwise the policy
        // screen.
        if (mAppPreference!!.accept) {
            val intent = Intent(this, MainActivity::class.java).apply {
                if (!newsUrl.isNullOrEmpty()) putExtra("news_url", newsUrl)
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and delivers the extra
                // through its onNewIntent instead of stacking a copy.
                flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP or FLAG_ACTIVITY_NEW_TASK
            }
            Const.log("Splash", "goNext → newsUrl=$newsUrl")
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, PovicyActivity::class.java).apply {
                // On this path no news_url is forwarded.
                flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
            }
            Const.log("Splash", "goNext → PolicyActivity")
            startActivity(intent)
            finish()
        }
    }
    /**
     * ===================== Lifecycle =====================
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent and its extras.
        setIntent(intent)
        val url = intent.getStringExtra("news_url")
        if (!url.isNullOrEmpty()) {
            newsUrl = url
            Const.log("Splash", "onNewIntent newsUrl=$newsUrl")
            // Navigates at once and skips the consent and server steps; an intent without news_url
            // changes nothing.
            goNext()
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops a pending goNext if the splash pauses within the 500 ms delay. onResume posts it
        // again.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Posts again the navigation that onPause removed.
        if (nextPending) handler.postDelayed({ goNext() }, 500)
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}
