/*
 * Handles a request's result for PopupBannerAdapter. A failure shows a fixed short toast on the
 * owner's activity and ignores the error text. A success parses the body into SvEventModels and
 * opens an EventListDialog with its get_event_db list on the activity's fragment manager.
 */
package app.popup

import android.widget.Toast
import app.core.ResultCallback
import com.sollemex.data.GsonParser
import com.sollemex.view.lgsdk.models.SvEventModels
import dialog2.EventListDialog

class EventCallback(private val owner: PopupBannerAdapter) : ResultCallback {
    override fun onFailed(error: String) {
        Toast.makeText(owner.activity, "หน้ากิจกรรมยังไม่พร้อมใช้งาน", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onSuccess(body: String) {
        val event =
            GsonParser.fromJson2(
                body,
                "body",
                body,
                SvEventModels::class.java
            )
        // Throws if the parsed data is null. The dismiss listener below ignores it.
        val dialog = EventListDialog(event.data!!.get_event_db)
        dialog.clickListener = NoopDismissListenerQ()
        dialog.show(owner.activity.supportFragmentManager, "")
        owner.clickListener

    }
}
