package dialog2

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

internal class ExchangeDialog(
    private val fragment: ExchangeSubFragment,
    context: FragmentActivity,
    theme: Int
) : Dialog(context, theme) {
    /**
     * Skips the default back handling, so back closes only through the listener or the fallback
     * dismiss.
     */
    override fun onBackPressed() {

        // An unset listener throws here, so the dialog dismisses itself
        try {
            fragment.mClickListener.onClickDismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            fragment.dialog?.dismiss()
        }
    }
}
