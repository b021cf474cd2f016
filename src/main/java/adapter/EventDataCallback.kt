/*
 * Handles the reply to the event-list request sent by BannerPagerAdapter.openEventLink. On failure
 * it logs the status, re-enables the event button that the tap disabled, and shows a toast. On
 * success it parses the body into SvEventModels and opens an EventListDialog of its events, with a
 * DismissListener bound to the same holder.
 */
package adapter

import android.widget.Toast
import com.sollemex.data.GsonParser
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvEventModels
import app.core.ResultCallback
import dialog2.EventListDialog

class EventDataCallback(
    val adapter: BannerPagerAdapter,
    val holder: BannerPageHolder
) :
    ResultCallback {
    override fun onFailed(statusCode: String?) {
        SvConst.loge("T : $statusCode")
        holder.binding.tvEvent.isEnabled = true
        Toast.makeText(
            adapter.activity,
            "หน้ากิจกรรมยังไม่พร้อมใช้งาน",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun onSuccess(json: String) {
        val models =
            GsonParser.fromJson2<SvEventModels>(json, "body", json, SvEventModels::class.java)
        val events =
            models.data!!.get_event_db
        val eventListDialog = EventListDialog(events)
        eventListDialog.clickListener = DismissListener(holder)
        eventListDialog.show(
            adapter.activity.supportFragmentManager,
            ""
        )
    }
}
