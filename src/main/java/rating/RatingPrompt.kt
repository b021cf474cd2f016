/*
 * Decides when to ask the user for a Play Store rating, and then asks. checkRatingPrompt is the
 * gate: it stops once the rated flag is set and also needs three stored timestamps to be old
 * enough. After that a random roll against a configured rate must pass before it calls
 * requestReview. requestReview runs the in-app review flow and calls openStore if the flow cannot
 * start. Both paths set the same preference flag, which shuts the prompt off for good.
 */
package rating

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.core.AppPrefs
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.sollemex.data.SvConst
import java.util.Random

class RatingPrompt(private val activity: FragmentActivity) {

    private val helper = AppPrefs
    private val logTag = "a"

    /**
     * The flow runs in two steps: it first asks for a ReviewInfo, and only with a successful
     * result can the review screen be launched.
     */
    fun requestReview() {

        val manager = ReviewManagerFactory.create(activity)

        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->

            SvConst.loge(logTag,"task : ${if (task.isSuccessful) task.result else null}")

            if (task.isSuccessful) {

                val reviewInfo = task.result

                val flow = manager.launchReviewFlow(activity, reviewInfo)

                // The flag is set once the flow ends, and the listener never checks whether a
                // review was left.
                flow.addOnCompleteListener {

                    // Save rating shown
                    helper.preferences.setPreferences(
                        helper.appContext,
                        "KEY_PREFS_RATING_ALREADY",
                        true
                    )

                    SvConst.loge(logTag,"In-App Review flow finished")
                }

            } else {

                // The exception is cast only when it is a ReviewException; if not, the error code
                // is logged as null.
                val error = task.exception as? ReviewException
                SvConst.loge(logTag,"Review flow error: ${error?.errorCode}")

                // Fallback to Play Store
                openStore()
            }
        }
    }

    fun openStore() {
        try {
            val packageName = activity.packageName

            try {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
                // Limiting the intent to the Play Store package makes it throw when that app is
                // missing, which sends control to the browser URL below.
                marketIntent.setPackage("com.android.vending")
                activity.startActivity(marketIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
                activity.startActivity(intent)
            }

            // The flag is set only after one of the intents has started; if the browser intent
            // also throws, the outer catch skips it.
            helper.preferences.setPreferences(
                helper.appContext,
                "KEY_PREFS_RATING_ALREADY",
                true
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkRatingPrompt() {
        if (!(helper.preferences.getPreferences(helper.appContext,"KEY_PREFS_RATING_ALREADY",false) as Boolean)) {

            SvConst.loge(logTag,"getRating SvConst.RatingAppData : ${SvConst.ratingAppData}")

            SvConst.loge(logTag,"getRating System.currentTimeMillis() : ${System.currentTimeMillis()}")

            // These three reads are only logged, and the gates below read the preferences again.
            // An absent key returns 10000000000, which is far below the current epoch
            // milliseconds, so that gate passes.
            val dataRunThreeMin = helper.preferences.getPreferences(helper.appContext,
                "KEY_PREFS_COUNTDOWN_THREE_MIN",10000000000) as Long

            SvConst.loge(logTag,"getRating data.runThreeMin : $dataRunThreeMin")

            val dataInstall = helper.preferences.getPreferences(helper.appContext,
                "KEY_PREFS_DATE_FIRST_INSTALL",10000000000) as Long

            SvConst.loge(logTag,"getRating data.dateInstall : $dataInstall")

            val dataNoThank = helper.preferences.getPreferences(helper.appContext,
                "KEY_PREFS_RATING_NO_THANK",10000000000) as Long

            SvConst.loge(logTag,"getRating data.dateNoThank : $dataNoThank")

            // Each gate runs only when its config field is non-null, and any null stops the chain.
            // For example, cancel_hours 48 needs 48 × 3,600,000 = 172,800,000 ms since the install
            // timestamp.
            SvConst.ratingAppData?.get(0)?.after_open_minute?.let {
                if (System.currentTimeMillis() - (helper.preferences.getPreferences(helper.appContext,
                        "KEY_PREFS_COUNTDOWN_THREE_MIN",10000000000) as Long) >= it * 60 * 1000) {
                    SvConst.ratingAppData?.get(0)?.cancel_hours?.let {
                        if (System.currentTimeMillis() - (helper.preferences.getPreferences(helper.appContext,
                                "KEY_PREFS_DATE_FIRST_INSTALL",10000000000) as Long) >= it * 60 * 60 * 1000) {
                            SvConst.ratingAppData?.get(0)?.noThanks_day?.let {
                                if (System.currentTimeMillis() - (helper.preferences.getPreferences(helper.appContext,
                                        "KEY_PREFS_RATING_NO_THANK",10000000000) as Long) >= it * 24L * 60 * 60 * 1000) {
                                    // Random two-digit number compared against the configured rate
                                    val digits = "0123456789"
                                    val random = Random()
                                    val code = StringBuilder()
                                    for (i in 0 until 2) {
                                        code.append(digits[random.nextInt(digits.length)])
                                    }
                                    SvConst.ratingAppData?.get(0)?.performance_rate?.let {
                                        // The roll is a value from 00 to 99. With performance_rate
                                        // 70, only rolls from 70 to 99 pass, which is 30 of the
                                        // 100 outcomes.
                                        if (code.toString().toDouble() >= it) {
                                            requestReview()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
