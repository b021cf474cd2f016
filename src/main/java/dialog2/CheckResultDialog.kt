/*
 * Shows the result of a check in a dialog, filling the page_check_lotto card with the values
 * passed to the constructor. onViewCreated sizes the window and then calls updateContent, which
 * works on the lazily inflated binding. Tapping the close card dismisses the dialog.
 */
package dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.CardTextBinding
import com.sollemex.centersdk.R

/**
 * checkTrue matters only when isPassed is true. date is shown in both outcomes.
 */
class CheckResultDialog(
    val number: String, val token: String, val checkTrue: String, val date: String, val isPassed: Boolean
) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this("", "", "", "", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * First read by onCreateView, so updateContent later writes into the views that are on screen.
     */
    val binding by lazy {
        inflateBinding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        updateContent()

        dialog!!.show()
    }

    // Binds the page_check_lotto layout; throws naming the first required view that is missing
    fun inflateBinding(): CardTextBinding {
        val rootView = layoutInflater.inflate(R.layout.page_check_lotto, null, false)
        // id always names the view being looked up. After a failed lookup it identifies the
        // missing view for the exception.
        var id = R.id.cardView
        run {
            ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run
            id = R.id.cv_close
            val cvClose = ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run
            id = R.id.tv_close
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_date
            val tvDate = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_number
            val tvNumber = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_token
            val tvToken = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.view2
            ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.view3
            ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            // cardView, tv_close, view2 and view3 are only checked to exist. The constructor takes
            // the three text views and the close card before the root.
            return CardTextBinding(tvDate, tvNumber, tvToken, cvClose, rootView as ConstraintLayout)
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun updateContent() {
        binding.card.setOnClickListener { v: View? -> dialog!!.dismiss() }

        // Example: isPassed true with checkTrue "T" shows number and token with the token in
        // sv_green. Any other checkTrue, such as "t" or "", shows it in sv_red. With isPassed
        // false, text_check_incomplete replaces the number and text3 is hidden.
        if (isPassed) {
            binding.text1.setText(date)
            if (checkTrue == "T") {
                binding.text2.setText(number)
                binding.text3.setTextColor(requireContext().getColor(R.color.sv_green))
                binding.text3.setText(token)
            } else {
                binding.text2.setText(number)
                binding.text3.setTextColor(requireContext().getColor(R.color.sv_red))
                binding.text3.setText(token)
            }
        } else {
            binding.text1.setText(date)
            binding.text2.setText(getString(R.string.text_check_incomplete))
            binding.text3.setVisibility(View.GONE)
        }
    }
}
