/*
 * Handles an event list reply: on success it parses the body, takes its event list and shows it in
 * a dialog on the client's activity; on failure it shows a short toast.
 */
package app.lanmetro

import android.widget.Toast
import com.sollemex.data.GsonParser
import com.sollemex.view.SvWebChromeClient
import com.sollemex.view.lgsdk.models.SvEventModels
import app.core.ResultCallback
import dialog2.EventListDialog

class EventListCallback(private val client: SvWebChromeClient) : ResultCallback {
    override fun onSuccess(body: String) {
        // data is force-unwrapped, so a reply without it throws instead of showing the dialog.
        val model = GsonParser.fromJson2(body, "body", body, SvEventModels::class.java)
            .data!!.get_event_db
        val eventDialog = EventListDialog(model)
        eventDialog.clickListener = DismissDialogListener()
        eventDialog.show(client.activity.supportFragmentManager, "")
    }

    override fun onFailed(error: String?) {
        Toast.makeText(client.activity, "หน้ากิจกรรมยังไม่พร้อมใช้งาน", Toast.LENGTH_SHORT)
            .show()
    }
}
