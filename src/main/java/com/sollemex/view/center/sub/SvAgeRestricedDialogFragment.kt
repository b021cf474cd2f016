/*
 * Shows a full-screen age-check dialog that the user can leave only through its two buttons; its
 * texts and icon come from the age-restriction settings in SvConst. onCreateView binds the
 * layout's five child views into a binding that lives until onDestroyView. onViewCreated then
 * fills those views, using the Star_Age entry when packageName is "center" and the App_Age entry
 * otherwise. Confirm compares the given age with SvConst.isAge and reports the result to the
 * listener, cancel calls onExit, and each button then dismisses the dialog.
 */
package com.sollemex.view.center.sub

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.AgeRestrictedDialogBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.models.SvCheckVersionModels

/**
 * A null age is allowed and always makes confirm report a failed check; listener receives exactly
 * one callback per button press.
 */
class SvAgeRestricedDialogFragment(private val packageName: String, private val age: Int?, private val listener: OnAgeRestrictedListener) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this("", null, object : OnAgeRestrictedListener {
        override fun onConfirm(agePass: Boolean) {}
        override fun onExit() {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        const val TAG = "SvAgeRestricedDialogFragment"
    }

    /**
     * Holds views only between onCreateView and onDestroyView; the binding getter throws if read
     * outside that span.
     */
    private var _binding: AgeRestrictedDialogBinding? = null
    private val binding get() = _binding!!

    /**********                       LISTENING                      **********/
    interface OnAgeRestrictedListener {
        fun onConfirm(agePass: Boolean)
        fun onExit()
    }

    /**********                       LIFE CYCLE                      **********/
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated without attaching to container, because the dialog's window hosts
        // it.
        val view = inflater.inflate(R.layout.sv_dialog_fragment_age_restriced, container, false)
        // Bind each required child view; the id of the first missing one is reported
        var id = R.id.btn_cancel
        val btnCancel = ViewBindings.findChildViewById<TextView>(view, id)
        if (btnCancel != null) {
            id = R.id.btn_confirm
            val btnConfirm = ViewBindings.findChildViewById<TextView>(view, id)
            if (btnConfirm != null) {
                id = R.id.iv_icon
                val ivIcon = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivIcon != null) {
                    id = R.id.tv_message
                    val tvMessage = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvMessage != null) {
                        id = R.id.tv_title
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTitle != null) {
                            // The root must be a ConstraintLayout, or this cast throws.
                            _binding = AgeRestrictedDialogBinding(view as ConstraintLayout, btnCancel, btnConfirm, ivIcon, tvMessage, tvTitle)
                            return binding.root
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first one not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive by this
        // fragment.
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the window to the whole screen with a transparent background, so the layout's
        // own drawing shows as the dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back press and outside touches no longer close it, so the dialog ends only through the
        // confirm or cancel handlers.
        isCancelable = false

        // Only the exact string "center" selects the Star_Age texts and icon; every other package
        // name uses App_Age, and both sides take the first entry.
        if (packageName == "center") {
            binding.btnConfirm.text = SvConst.Age_Restriction?.Star_Age?.get(0)?.Agree
            binding.btnCancel.text = SvConst.Age_Restriction?.Star_Age?.get(0)?.Not
            binding.tvMessage.text = SvConst.Age_Restriction?.Star_Age?.get(0)?.TxtOlder
            binding.tvTitle.text = SvConst.Age_Restriction?.Star_Age?.get(0)?.Title_Aeg
            binding.btnConfirm.setOnClickListener {
                // For example, age 20 with isAge 18 reports true, age 17 reports false, and a null
                // age or null isAge reports false.
                if (age != null) {
                    val minAge = SvConst.isAge?.toInt()
                    if (minAge != null && age >= minAge)
                        listener.onConfirm(true)
                    else
                        listener.onConfirm(false)
                } else listener.onConfirm(false)

                // The dialog closes after the listener runs, whatever the check result.
                this@SvAgeRestricedDialogFragment.dismiss()
            }
            binding.btnCancel.setOnClickListener {
                listener.onExit()
                this@SvAgeRestricedDialogFragment.dismiss()
            }

            // Load the age-restriction icon
            activity?.let { fc ->
                Glide.with(fc).load(SvConst.Age_Restriction?.Star_Age?.get(0)?.Img_Aeg).into(binding.ivIcon)
            }
        } else {
            binding.btnConfirm.text = SvConst.Age_Restriction?.App_Age?.get(0)?.Agree
            binding.btnCancel.text = SvConst.Age_Restriction?.App_Age?.get(0)?.Not
            binding.tvMessage.text = SvConst.Age_Restriction?.App_Age?.get(0)?.TxtOlder
            binding.tvTitle.text = SvConst.Age_Restriction?.App_Age?.get(0)?.Title_Aeg
            // Same check as the "center" branch: passes only when both ages are present and age is
            // at least the minimum.
            binding.btnConfirm.setOnClickListener {
                if (age != null) {
                    val minAge = SvConst.isAge?.toInt()
                    if (minAge != null && age >= minAge)
                        listener.onConfirm(true)
                    else
                        listener.onConfirm(false)
                } else listener.onConfirm(false)

                this@SvAgeRestricedDialogFragment.dismiss()
            }
            // Cancel reports onExit rather than a failed check, so the listener can tell leaving
            // apart from being too young.
            binding.btnCancel.setOnClickListener {
                listener.onExit()
                this@SvAgeRestricedDialogFragment.dismiss()
            }

            // Load the age-restriction icon
            activity?.let { fc ->
                Glide.with(fc).load(SvConst.Age_Restriction?.App_Age?.get(0)?.Img_Aeg).into(binding.ivIcon)
            }
        }
    }
}
