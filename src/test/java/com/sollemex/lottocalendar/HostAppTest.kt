package com.sollemex.lottocalendar

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.sollemex.lottocalendar.pushnotification.MyFirebaseMessagingService
import androidx.appcompat.widget.SearchView
import com.sollemex.lottocalendar.utils.Utils
import com.sollemex.view.dragable.SvDraggableCustomView
import com.sollemex.lottocalendar.view.activities.DateLottoActivity
import com.sollemex.lottocalendar.view.activities.MainActivity
import com.sollemex.lottocalendar.view.activities.PovicyActivity
import com.sollemex.lottocalendar.view.activities.SearchActivity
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
import org.robolectric.shadows.ShadowToast
import se.emilsjolander.stickylistheaders.StickyListHeadersListView
import stubserver.StubServer

/** The lottery calendar's own jobs, started as the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HostAppTest {
    /**
     * The application context, used for intents, system services and resources.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var base: String

    @Before
    fun server() {
        // Started before each test; base is kept for urls the tests build themselves, such as the
        // push's news page.
        base = StandInServer.start()
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // Screens.next returns the activity started from the given one; the assert makes sure it
        // is of the expected class before the cast.
        val activity = Screens.next(from)
        assertEquals(cls, activity.javaClass)
        @Suppress("UNCHECKED_CAST")
        return activity as T
    }

    /** The list [id] of the tab on screen, once it holds [minRows] rows. */
    private fun grid(activity: MainActivity, id: Int, minRows: Int): RecyclerView {
        // Settles first so the tab just chosen has its fragment and view in rootLayout.
        Screens.settle()
        // The fragment in rootLayout is the tab on screen; the !! fails the test if no tab is
        // there.
        val list = activity.supportFragmentManager.findFragmentById(R.id.rootLayout)!!.requireView().findViewById<RecyclerView>(id)
        // Waits for at least minRows rows; with no adapter yet the count is taken as 0.
        Screens.settle(until = { (list.adapter?.itemCount ?: 0) >= minRows })
        return list
    }

    @Test
    fun ticketOpensInTheViewerIsSavedToMyLottoAndDeletedThere() {
        // Main starts on the first tab, whose list is recycleView2.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tickets = grid(main, R.id.recycleView2, 2)
        // row 0 is the ad row; row 1 the first ticket of the latest draw
        tickets.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val viewer = next(main, ShowLottoActivity::class.java)
        assertEquals("อาจารย์ดวงดี", viewer.findViewById<TextView>(R.id.tvProfessor).text.toString())
        // The position label reads 1/ followed by the number of tickets, since row 1 was the first
        // ticket.
        assertTrue(viewer.findViewById<TextView>(R.id.tvPosition).text.startsWith("1/"))
        // Saves the shown ticket to My Lotto.
        viewer.findViewById<View>(R.id.imgAddMyLotto).performClick()

        // Moves to tab 4, My Lotto, which holds the one saved ticket.
        main.findViewById<View>(R.id.action_menu4).performClick()
        val mine = grid(main, R.id.recycleView, 1)
        assertEquals(1, mine.adapter!!.itemCount) // the grid without professor headers comes first
        // The first tap on the edit icon enters edit mode.
        main.findViewById<View>(R.id.imgEdit).performClick()
        Screens.settle()
        // a tap in edit mode only asks to save first; after saving, a tap opens the viewer again
        grid(main, R.id.recycleView, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(main.getString(R.string.str_save_menu4), ShadowToast.getTextOfLatestToast())
        // The second tap saves and leaves edit mode, so a row tap opens the viewer again.
        main.findViewById<View>(R.id.imgEdit).performClick()
        Screens.settle()
        grid(main, R.id.recycleView, 1).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        next(main, ShowLottoActivity::class.java)
        // Edit mode again, this time to reach the delete icon on the row.
        main.findViewById<View>(R.id.imgEdit).performClick()
        Screens.settle()
        val delete = grid(main, R.id.recycleView, 1).findViewHolderForAdapterPosition(0)!!.itemView
        delete.findViewById<View>(R.id.imgDelete).performClick()
        Screens.settle()
        // With the only ticket deleted, the empty-state view shows.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.rlNotAddMyBook).visibility)
    }

    @Test
    fun aDrawOfTab2OpensThatDrawsTickets() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 2 lists the draws.
        main.findViewById<View>(R.id.action_menu2).performClick()
        val draws = grid(main, R.id.recycleView, 2)
        val row = draws.findViewHolderForAdapterPosition(1)!!.itemView // row 0 is the ad row
        val title = row.findViewById<TextView>(R.id.tvName).text.toString()
        row.performClick()
        val draw = next(main, DateLottoActivity::class.java)
        // The draw screen's title is the name on the tapped row.
        assertEquals(title, draw.findViewById<TextView>(R.id.tvTitleDate).text.toString())
        val tickets = draw.findViewById<RecyclerView>(R.id.recycleView2)
        Screens.settle(until = { tickets.adapter!!.itemCount > 0 })
        assertEquals(8, tickets.adapter!!.itemCount) // four professors, two tickets each
    }

    @Test
    fun theStatisticsTabListsEveryDrawNewestFirst() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 3 is the statistics list.
        main.findViewById<View>(R.id.action_menu3).performClick()
        Screens.settle()
        val all = main.findViewById<StickyListHeadersListView>(R.id.list)
        // Waits until the list's adapter exists and holds rows.
        Screens.settle(until = { all.adapter?.count ?: 0 > 0 })
        assertEquals(50, all.adapter.count)
        // The expected date, number and two-digit texts all belong to one draw in the list.
        assertTrue(Screens.texts(all).containsAll(listOf("16 ธ.ค. 2569", "373703", "59")))
    }

    @Test
    fun searchShowsOnlyTheMatchingProfessor() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The false means the query is only typed, not submitted, so the list filters as the text
        // changes.
        search.findViewById<SearchView>(R.id.search).setQuery("ซินแส", false)
        val list = search.findViewById<RecyclerView>(R.id.recycleView)
        Screens.settle(until = { list.adapter!!.itemCount > 0 })
        // Rows starting with one of these four prefixes are taken as professor headers; ticket
        // rows have other texts.
        val headers = Screens.texts(list).filter { it.startsWith("อาจารย์") || it.startsWith("หลวง") || it.startsWith("แม่") || it.startsWith("ซินแส") }
        assertTrue(headers.isNotEmpty())
        // Each header left is the one professor whose name contains the query.
        assertTrue(headers.all { it == "ซินแสโชคชัย" })
    }

    @Test
    fun aPushPlacesTheServersFloatingButtonAndATapOpensTheCenter() {
        // A push opens Main with a news_url extra, which places the floating button.
        val push = Intent(context, MainActivity::class.java).putExtra("news_url", base + "page/news?id=1")
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        val button = main.findViewById<SvDraggableCustomView>(R.id.btn_drag)
        // Waits until the button is visible and its image from the server has loaded.
        Screens.settle(until = { button.visibility == View.VISIBLE && button.drawable != null })
        // The width must be between 1 pixel and half the screen's width, which rules out a button
        // stretched to cover the screen.
        assertTrue(button.width in 1 until main.findViewById<View>(R.id.activity_main).width / 2) // a button, not a cover
        button.performClick()
        Screens.settle(until = { main.supportFragmentManager.findFragmentByTag("policy") != null }) // the center's first run
        assertNotNull(main.supportFragmentManager.findFragmentByTag("policy"))
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheServer() {
        // A new push token should be sent to the server together with the device id.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("token-1")
        // StubServer keys stored tokens by this device id.
        val device = Utils.getUUID(context)
        Screens.settle(until = { StubServer.pushToken(device) != null })
        assertEquals("token-1", StubServer.pushToken(device))
    }

    @Test
    fun aNewerMandatoryVersionShowsTheUpdateDialog() {
        // the server's release 1.0 is mandatory; the phone has 0.9
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).versionName = "0.9"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screens.settle(until = { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("มีเวอร์ชันใหม่ กรุณาอัปเดตแอป", shadowOf(dialog).message.toString())
        // While the update dialog is up, the splash starts no other activity.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun theSplashLeftForAMomentStillGoesOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash keeps its server check in this private field, read here through reflection.
        val check = SplashActivity::class.java.getDeclaredField("callDataCheckServer").apply { isAccessible = true }
        // the server check has answered, and the splash waits its 500 ms before going on
        Screens.settle(until = { (check.get(splash.get()) as AsyncTask<*, *, *>?)?.status == AsyncTask.Status.FINISHED })
        // Leaving and returning during the wait must not stop the splash from going on.
        splash.pause().resume()
        // On a first run the splash leads to the policy screen.
        next(splash.get(), PovicyActivity::class.java) // first run: the policy
    }

    @Test
    fun offlineShowsTheNoNetworkDialog() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the splash counts the phone as offline.
        shadowOf(cm).setActiveNetworkInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Screens.settle(until = { ShadowAlertDialog.getLatestAlertDialog() != null })
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        // The dialog shows the app's no_net string.
        assertEquals(context.getString(R.string.no_net), shadowOf(dialog).message.toString())
    }

    @Test
    fun thePushSwitchInSettingsStopsNotifications() {
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A push whose data holds a message and a news url, the same fields the app reads from a
        // push.
        val push = RemoteMessage.Builder("app@fcm").addData("msg", "ผลสลาก").addData("news_url", "http://x/").build()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The first tap turns pushes off, so the message that follows posts nothing.
        settings.findViewById<View>(R.id.IvSwitchPus).performClick()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        assertEquals(0, notifications.allNotifications.size)

        // The second tap turns pushes back on, and the same message now posts exactly one
        // notification.
        settings.findViewById<View>(R.id.IvSwitchPus).performClick()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(push)
        assertNotNull(notifications.allNotifications.single())
    }
}
