/*
 * Handles the reply to the event-list request: on success it parses the body into SvEventModels
 * and shows an EventListDialog over the host activity, and on failure it shows a short toast.
 */
package app.popup

import android.widget.Toast
import app.core.ResultCallback
import com.sollemex.data.GsonParser
import com.sollemex.view.lgsdk.models.SvEventModels
import dialog2.EventListDialog

class EventListListener(
    val host: PopupBannerAdapter
) : ResultCallback {
    override fun onSuccess(body: String) {
        val data = GsonParser.fromJson2(body, "body", body, SvEventModels::class.java)
        // The !! throws when the parsed data block is null, so such a body fails here before any
        // dialog appears.
        val d = EventListDialog(data.data!!.get_event_db)
        d.clickListener = NoopDismissListener()
        d.show(host.activity.supportFragmentManager,"")
    }

    override fun onFailed(message: String) {
        Toast.makeText(
            host.activity,
            "\u0e2b\u0e19\u0e49\u0e32\u0e01\u0e34\u0e08\u0e01\u0e23\u0e23\u0e21\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e1e\u0e23\u0e49\u0e2d\u0e21\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19",
            Toast.LENGTH_SHORT
        ).show()
    }
}
