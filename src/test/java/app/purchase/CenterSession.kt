package app.purchase

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.UserPrefs
import com.sollemex.data.SvCenterShow
import com.sollemex.data.SvConst
import com.sollemex.lottocalendar.Screens
import com.sollemex.lottocalendar.StandInServer
import org.robolectric.Robolectric

/** An activity logged in as the stand-in server's buyer01 (or logged out), with the center's checkversion and the
 * profile loaded. */
object CenterSession {
    @JvmStatic
    fun start(loggedIn: Boolean = true): FragmentActivity {
        StandInServer.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val center = SvCenterShow(activity)
        UserPrefs.isLoggedIn = loggedIn
        UserPrefs.idx = if (loggedIn) "100003" else ""
        SvConst.token = ""
        SvConst.isUnlock = null
        center.checkStatus("18")
        Screens.settle({ SvConst.isUnlock != null })
        return activity
    }

    /** The row at position of a list once the list holds count rows. */
    @JvmStatic
    fun row(list: RecyclerView, count: Int, position: Int): RecyclerView.ViewHolder {
        Screens.settle({ list.adapter?.itemCount == count && list.findViewHolderForAdapterPosition(position) != null })
        return list.findViewHolderForAdapterPosition(position)!!
    }
}
