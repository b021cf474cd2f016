/*
 * Shows a full-screen page for deleting the account, with the user's idx, a warning text, a
 * checkbox, a back image and a delete button. The views are inflated once through a lazily built
 * binding, and the click handlers live in the companion object and take the fragment as a
 * parameter. Tapping delete disables the button for one second. If the checkbox is unticked it
 * shows a short reminder toast; if ticked it opens an AlertDialogFragment whose listener is a
 * DeleteConfirmListener wrapping this dialog. The back image only dismisses the dialog.
 */
package app.center

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.CheckItemBinding
import app.core.UserPrefs
import com.sollemex.centersdk.R
import dialog2.AlertDialogFragment

class DeleteAccountDialog : DialogFragment() {
    /**
     * Built on first access, so onCreateView and the click handlers share one view tree; it reads
     * the fragment's layoutInflater, so it must first be touched after the fragment is attached.
     */
    private val binding by lazy { inflateBinding(this) }
    /**
     * Main-thread handler that runs the delayed re-enable of the delete button.
     */
    private val handler = Handler(Looper.getMainLooper())
    var confirmListener: BackClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the window over the whole screen and clears its background, so only the
        // layout's own drawing is visible.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog!!.show()

        binding.tvIdx.text = UserPrefs.idx
        // Two line breaks are appended after the warning text, leaving blank space below it in the
        // view.
        binding.tvText.text = "${getString(R.string.text_alert_delete_account)}\n\n"

        binding.imgBack.setOnClickListener { onCancelClick(this, it) }
        binding.tvDelete.setOnClickListener { onDeleteClick(this, it) }
    }

    companion object {
        // Inflates page_delete_account and binds its views, failing on the first missing one.
        private fun inflateBinding(fragment: DeleteAccountDialog): CheckItemBinding {
            val view = fragment.layoutInflater.inflate(R.layout.page_delete_account, null, false)
            // id always holds the view currently being looked up, so when a lookup fails the
            // nesting falls through with id naming that view; for example a missing imgBack leaves
            // id = R.id.imgBack for the message below.
            var id = R.id.checkBox
            val checkBox = ViewBindings.findChildViewById<CheckBox>(view, id)
            if (checkBox != null) {
                id = R.id.imgBack
                val imgBack = ViewBindings.findChildViewById<ImageView>(view, id)
                if (imgBack != null) {
                    id = R.id.linearLayout6
                    // linearLayout6, textView and tv_idx_hint must exist but are not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        id = R.id.textView
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tv_delete
                            val tvDelete = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvDelete != null) {
                                id = R.id.tv_idx
                                val tvIdx = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvIdx != null) {
                                    id = R.id.tv_idx_hint
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        id = R.id.tv_text
                                        val tvText = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvText != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // with a different root type fails here with a
                                            // ClassCastException.
                                            return CheckItemBinding(
                                                view as ConstraintLayout,
                                                checkBox,
                                                imgBack,
                                                tvDelete,
                                                tvIdx,
                                                tvText
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        private fun onCancelClick(fragment: DeleteAccountDialog, v: View) {
            fragment.dialog!!.dismiss()
        }

        private fun onDeleteClick(fragment: DeleteAccountDialog, v: View) {
            // Disabled before the checkbox test, so both the reminder path and the confirm path
            // get the one-second lockout.
            fragment.binding.tvDelete.isEnabled = false
            // Re-enables the button after a second to block repeated taps.
            fragment.handler.postDelayed({ enableDeleteButton(fragment) }, 1_000)
            // With the box unticked the short toast is cancelled after one second by a separate
            // main-thread handler, and no confirmation is opened.
            if (!fragment.binding.checkBox.isChecked) {
                val toast = Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.text_alert_delete_uncheck),
                    Toast.LENGTH_SHORT
                )
                toast.show()
                Handler(Looper.getMainLooper()).postDelayed({ cancelToast(toast) }, 1_000)
                return
            }
            // Shown as a child dialog of this fragment; what happens after confirming is left to
            // DeleteConfirmListener, which receives this dialog.
            val alert = AlertDialogFragment("Delete")
            alert.mClickListener = DeleteConfirmListener(fragment)
            alert.show(fragment.childFragmentManager, "")
        }

        private fun cancelToast(toast: Toast) {
            toast.cancel()
        }

        /**
         * Runs one second after a delete tap, whichever path that tap took.
         */
        private fun enableDeleteButton(fragment: DeleteAccountDialog) {
            fragment.binding.tvDelete.isEnabled = true
        }
    }
}
