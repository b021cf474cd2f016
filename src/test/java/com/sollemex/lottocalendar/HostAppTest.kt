package com.sollemex.lottocalendar

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.sollemex.lottocalendar.pushnotification.MyFirebaseMessagingService
import com.sollemex.lottocalendar.view.activities.MainActivity
import com.sollemex.lottocalendar.view.activities.SettingActivity
import com.sollemex.lottocalendar.view.activities.ShowLottoActivity
import com.sollemex.lottocalendar.view.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The lottery calendar's own jobs, started as the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HostAppTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        StandInServer.start()
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        var started: Intent? = null
        Screens.settle(until = { shadowOf(from).nextStartedActivity?.also { started = it } != null })
        assertEquals(cls.name, started!!.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    /** The list [id] of the tab on screen, once it holds [minRows] rows. */
    private fun grid(activity: MainActivity, id: Int, minRows: Int): RecyclerView {
        Screens.settle()
        val list = activity.supportFragmentManager.findFragmentById(R.id.rootLayout)!!.requireView().findViewById<RecyclerView>(id)
        Screens.settle(until = { (list.adapter?.itemCount ?: 0) >= minRows })
        return list
    }

    @Test
    fun ticketOpensInTheViewerIsSavedToMyLottoAndDeletedThere() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tickets = grid(main, R.id.recycleView2, 2)
        // row 0 is the ad row; row 1 the first ticket of the latest draw
        tickets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = next(main, ShowLottoActivity::class.java)
        assertEquals("อาจารย์ดวงดี", viewer.findViewById<TextView>(R.id.tvProfessor).text.toString())
        assertTrue(viewer.findViewById<TextView>(R.id.tvPosition).text.startsWith("1/"))
        viewer.findViewById<View>(R.id.imgAddMyLotto).performClick()

        main.findViewById<View>(R.id.action_menu4).performClick()
        val mine = grid(main, R.id.recycleView, 1)
        assertEquals(1, mine.adapter!!.itemCount) // the grid without professor headers comes first
        main.findViewById<View>(R.id.imgEdit).performClick()
        Screens.settle()
        val delete = grid(main, R.id.recycleView, 1).findViewHolderForAdapterPosition(0)!!.itemView
        delete.findViewById<View>(R.id.imgDelete).performClick()
        Screens.settle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rlNotAddMyBook).visibility)
    }

    @Test
    fun aNewerMandatoryVersionShowsTheUpdateDialog() {
        // the server's release 1.0 is mandatory; the phone has 0.9
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "0.9"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screens.settle(until = { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("มีเวอร์ชันใหม่ กรุณาอัปเดตแอป", shadowOf(dialog).message.toString())
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun offlineShowsTheNoNetworkDialog() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.settle(until = { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.no_net), shadowOf(dialog).message.toString())
    }

    @Test
    fun thePushSwitchInSettingsStopsNotifications() {
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val push = RemoteMessage.Builder("app@fcm").addData("msg", "ผลสลาก").addData("news_url", "http://x/").build()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.IvSwitchPus).performClick()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        assertEquals(0, notifications.allNotifications.size)

        settings.findViewById<View>(R.id.IvSwitchPus).performClick()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        assertNotNull(notifications.allNotifications.single())
    }
}
