package rating

import androidx.fragment.app.FragmentActivity
import app.core.AppPrefs
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import com.sollemex.models.SvCheckVersionModels.DataRow.Rating_app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rating prompt of tab 1 (SvCenterShow.setAlertRating): it waits for each of its gates, then asks Play for a
 * review, and with no Play Store it opens the store page once. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private val hour = 60 * 60 * 1000L

    @Test
    fun promptWaitsForOpenTimeInstallAgeAndNoThanksThenOpensTheStorePageOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val center = SvCenterShow(activity)
        // every draw passes the random gate at rate 0; the others: 3 minutes open, a day installed, 30 days after "no"
        SvConst.ratingAppData = arrayListOf(Rating_app(3, 0, 24, 30, "", "", "", "", "", ""))
        center.setTimerFirstInstall()
        center.setRunThreeMin()
        center.setAlertRating()
        Screens.settle()
        assertNull(shadowOf(activity).nextStartedActivity)

        val now = System.currentTimeMillis()
        AppPrefs.preferences.setPreferences(activity, "KEY_PREFS_COUNTDOWN_THREE_MIN", now - 4 * 60 * 1000L)
        AppPrefs.preferences.setPreferences(activity, "KEY_PREFS_DATE_FIRST_INSTALL", now - 25 * hour)
        AppPrefs.preferences.setPreferences(activity, "KEY_PREFS_RATING_NO_THANK", now - 26 * 24 * hour)
        center.setAlertRating()
        Screens.settle()
        assertNull(shadowOf(activity).nextStartedActivity)

        AppPrefs.preferences.setPreferences(activity, "KEY_PREFS_RATING_NO_THANK", now - 31 * 24 * hour)
        center.setAlertRating()
        Screens.settle(until = { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        center.setAlertRating()
        Screens.settle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
