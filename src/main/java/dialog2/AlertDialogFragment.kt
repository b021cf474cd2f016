/*
 * Shows one confirmation dialog whose message, visible views and button handlers are chosen by the
 * nameClass string: delete account, no-alert, coin shortage, unlock purchase or server closed.
 * onViewCreated sizes the window, creates the RequestSender and then calls setupButtons, which
 * works on the lazily inflated binding. onDestroy cancels any request still held by that sender.
 * In every case except Delete, at least one button reports to mClickListener, so the opener must
 * assign it first. The Delete path instead posts the stored account credentials itself.
 */
package dialog2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.binding.ProfileBinding2
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvParamUtil
import app.core.Md5Utils
import app.core.RequestSender
import app.core.UserPrefs
import java.text.NumberFormat
import java.util.Locale

/**
 * nameClass is matched exactly and case-sensitively in setupButtons. Any other value, including
 * the empty string, leaves the layout as inflated with no click handlers.
 */
class AlertDialogFragment(val nameClass: String) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * First read by onCreateView, which returns its root, so setupButtons later works on the same
     * views that are on screen.
     */
    val binding by lazy {
        inflateBinding()
    }

    /**
     * Must be assigned by the opener before a reporting button is tapped. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mClickListener: DialogCallback

    /**
     * Stays null until onViewCreated, so later uses go through ?. calls.
     */
    var requestHelper: RequestSender? = null

    /**
     * Main-looper handler that re-enables a tapped view after 1000 ms.
     */
    val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onDestroy() {
        // The ?. covers instances whose view was never created, such as a restored one dismissed
        // in onCreate.
        requestHelper?.cancelRequest()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The width fills the screen and the height follows the content. The transparent
        // background set next keeps the window from drawing its own frame around the layout.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)

        // Built from the host activity; requireActivity throws if the fragment is not attached.
        requestHelper = RequestSender(requireActivity())

        // Runs after onCreateView, so binding already holds the inflated views when the handlers
        // are attached.
        setupButtons()

        dialog!!.show()
    }

    // Binds the page_another_dialog layout; throws naming the first required view that is missing
    fun inflateBinding(): ProfileBinding2 {
        val rootView = layoutInflater.inflate(R.layout.page_another_dialog, null, false)
        // id always names the view being looked up. When a lookup fails, return@run leaves the
        // block with id still pointing at the missing view, and that view is reported in the
        // exception.
        var id = R.id.btn_close
        run {
            val btnClose = ViewBindings.findChildViewById<ImageView>(rootView, id) ?: return@run
            id = R.id.cardView
            // cardView, cv_cancel_bg_white_inner, tv_cancel_bg_white and view3 are only checked to
            // exist and are not passed into the binding.
            ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run
            id = R.id.cv_cancel
            val cvCancel = ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run
            id = R.id.cv_cancel_bg_white
            val cvCancelBgWhite = ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run
            id = R.id.cv_cancel_bg_white_inner
            ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run
            id = R.id.cv_ok
            val cvOk = ViewBindings.findChildViewById<CardView>(rootView, id) ?: return@run
            id = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_cancel_bg_white
            ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_con_text
            val tvConText = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_con_text_2
            val tvConText2 = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.tv_ok
            val tvOk = ViewBindings.findChildViewById<TextView>(rootView, id) ?: return@run
            id = R.id.view3
            ViewBindings.findChildViewById<View>(rootView, id) ?: return@run
            id = R.id.view_line
            val viewLine = ViewBindings.findChildViewById<LinearLayout>(rootView, id) ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return ProfileBinding2(
                rootView as ConstraintLayout, btnClose, cvCancel, cvCancelBgWhite, cvOk,
                tvCancel, tvConText, tvConText2, tvOk, viewLine
            )
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    // Sets texts, visibility and click handlers for the dialog type given by nameClass;
    // buttons are disabled for a second after a tap
    fun setupButtons() {
        // The comparison is exact, so "delete" in lower case falls through every branch.
        if (nameClass == "Delete") {
            binding.text3.visibility = View.GONE
            binding.text2.text = getString(R.string.text_ask_delete)

            binding.card1.setOnClickListener { v ->
                binding.text1.isEnabled = false
                handler.postDelayed(
                    { binding.text1.isEnabled = true }, 1000
                )
                dialog!!.dismiss()
            }
            binding.card3.setOnClickListener { v ->
                binding.card3.isEnabled = false
                // Disabling card3 for 1000 ms ignores repeat taps in that second. For example, a
                // double tap sends one delete request, not two.
                handler.postDelayed(
                    { binding.card3.isEnabled = true }, 1000
                )

                // acc_name and password come from preferences with an empty-string default. The
                // password is sent as the value Md5Utils.md5 returns for it, and type is fixed at
                // "1".
                val params = SvParamUtil.paramsUid
                params.put(
                    "acc_name", UserPrefs.prefs.getPreferences(
                        UserPrefs.context, "KEY_PREFS_REMEMBER_USER", ""
                    ).toString()
                )
                params.put(
                    "password", Md5Utils.md5(
                        UserPrefs.prefs.getPreferences(
                            UserPrefs.context, "KEY_PREFS_REMEMBER_PASSWORD", ""
                        ).toString()
                    )
                )
                params.put("type", "1")

                // The request is sent only when both linkSdk and its url_delete are non-null.
                // Otherwise the tap just disables card3 for a second.
                val link = SvConst.linkSdk
                if (link != null) {
                    val url = link.url_delete
                    if (url != null) {
                        // this is the fragment, since a Kotlin lambda has no this of its own. The
                        // dialog is not dismissed here, so what follows the reply is up to
                        // DeleteAccountListener.
                        requestHelper?.postRequest(url, params, DeleteAccountListener(this))
                    }
                }
            }
        } else if (nameClass == "NoAlert") {
            // card1 is replaced by card2 as the dismiss button. card3 reports onClickYes.
            binding.text3.visibility = View.GONE
            binding.card1.visibility = View.GONE
            binding.card2.visibility = View.VISIBLE
            binding.text2.text = getString(R.string.text_alert_dialog_remember_no_alert)
            binding.card2.setOnClickListener { v ->
                binding.card2.isEnabled = false
                handler.postDelayed(
                    { binding.card2.isEnabled = true }, 1000
                )
                dialog!!.dismiss()
            }
            binding.card3.setOnClickListener { v ->
                binding.card3.isEnabled = false
                handler.postDelayed(
                    { binding.card3.isEnabled = true }, 1000
                )
                // The dialog stays open; closing it is left to the listener.
                mClickListener.onClickYes()
            }
        } else if (nameClass == "AlertCoin") {
            // Back presses and outside taps no longer close the dialog. image and card3 are the
            // buttons that close it.
            isCancelable = false

            binding.text4.text = getString(R.string.coupon)
            binding.text1.text = getString(R.string.next_to_play)
            binding.text3.visibility = View.GONE
            binding.card2.visibility = View.GONE
            binding.image.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            binding.text2.text = getString(R.string.text_alert_not_enough_coin)
            // onDismiss is reported before the dialog closes.
            binding.image.setOnClickListener { v: View? ->
                mClickListener.onDismiss()
                dialog!!.dismiss()
            }
            binding.card3.setOnClickListener { v: View? ->
                binding.card3.isEnabled = false
                handler.postDelayed(
                    { binding.card3.isEnabled = true }, 1000
                )
                // The dialog closes before onClickYes runs. Buy_Unlock_Ad uses the opposite order.
                dialog!!.dismiss()
                mClickListener.onClickYes()
            }
            binding.text1.setOnClickListener { v: View? ->
                binding.text1.isEnabled = false
                handler.postDelayed(
                    { binding.text1.isEnabled = true }, 1000
                )
                // Reports onClickBack and leaves the dialog open.
                mClickListener.onClickBack()
            }
        } else if (nameClass == "AlertCoin_Ad") {
            // Like AlertCoin, but text1 reads cancel_sdk, and image and container keep their
            // inflated visibility. Neither handler here dismisses the dialog.
            isCancelable = false

            binding.text4.text = getString(R.string.coupon)
            binding.text1.text = getString(R.string.cancel_sdk)
            binding.text3.visibility = View.GONE
            binding.card2.visibility = View.GONE
            binding.text2.text = getString(R.string.text_alert_not_enough_coin)
            binding.card3.setOnClickListener { v ->
                binding.card3.isEnabled = false
                handler.postDelayed(
                    { binding.card3.isEnabled = true }, 1000
                )
                mClickListener.onClickYes()
            }
            binding.text1.setOnClickListener { v: View? ->
                binding.text1.isEnabled = false
                handler.postDelayed(
                    { binding.text1.isEnabled = true }, 1000
                )
                mClickListener.onClickBack()
            }
        } else if (nameClass == "Buy_Unlock_Ad") {
            val bundle = arguments

            // arguments must be set by the opener or the !! throws. Missing keys give empty
            // strings.
            val day = bundle!!.getString("day", "")
            val price = bundle.getString("price", "")

            isCancelable = false

            binding.text1.text = getString(R.string.cancel_sdk)
            binding.text3.visibility = View.GONE
            binding.card2.visibility = View.GONE
            binding.text2.textSize = 30f
            // Example: price "1500" with day "30" shows the confirm text, then "30", the day
            // label, a fixed label, and "1,500" with US grouping. An empty or non-numeric price
            // makes toInt throw NumberFormatException, and the catch shows the raw price instead.
            try {
                binding.text2.text = (getString(R.string.text_confirm_buy_unlock) + "\n" + day + " " + getString(
                    R.string.text_day
                ) + ", ราคา " + NumberFormat.getNumberInstance(Locale.US)
                    .format(price.toInt()) + " " + getString(R.string.text_coin_no))
            } catch (e: Exception) {
                e.printStackTrace()
                binding.text2.text = (getString(R.string.text_confirm_buy_unlock) + "\n" + day + " " + getString(
                    R.string.text_day
                ) + ", ราคา " + price + " " + getString(R.string.text_coin_no))
            }

            binding.card3.setOnClickListener { v: View? ->
                binding.card3.isEnabled = false
                handler.postDelayed(
                    { binding.card3.isEnabled = true }, 1000
                )
                // onClickYes runs before the dialog closes.
                mClickListener.onClickYes()
                dialog!!.dismiss()
            }
            binding.text1.setOnClickListener { v: View? ->
                binding.text1.isEnabled = false
                handler.postDelayed(
                    { binding.text1.isEnabled = true }, 1000
                )
                mClickListener.onClickBack()
            }
        } else if (nameClass == "CloseServer") {
            // Only card3 stays active. It reports onClickYes without dismissing, so the dialog
            // stays open until the listener closes it.
            isCancelable = false

            binding.card1.visibility = View.GONE
            binding.text3.visibility = View.GONE
            binding.card2.visibility = View.GONE
            binding.text2.text = getString(R.string.text_close_server)
            binding.card3.setOnClickListener { v ->
                binding.card3.isEnabled = false
                handler.postDelayed(
                    { binding.card3.isEnabled = true }, 1000
                )
                mClickListener.onClickYes()
            }
        } else if (nameClass == "Buy_Unlock_Ad_ready") {
            // Same visibility choices and card3 handling as CloseServer, with the
            // text_buy_alert_user message.
            isCancelable = false

            binding.card1.visibility = View.GONE
            binding.text3.visibility = View.GONE
            binding.card2.visibility = View.GONE
            binding.text2.text = getString(R.string.text_buy_alert_user)

            binding.card3.setOnClickListener { v ->
                binding.card3.isEnabled = false
                handler.postDelayed(
                    { binding.card3.isEnabled = true }, 1000
                )
                mClickListener.onClickYes()
            }
        }
    }
}
