/*
 * Shows a full-screen dialog that pages through the entries of SvConst.popup_banner, skipping any
 * whose store link equals packageName. onViewCreated fills banners, pads the list for looping,
 * wires the adapters and registers LoopPageChangeListener. It then starts a main-thread Runnable
 * that moves one page forward every five seconds. The listener reads banners, binding,
 * pagerAdapter, handler and autoScrollRunnable back through this instance. Closing can save
 * today's date for the checkbox, then dismisses and notifies clickListener, and onDismiss drops
 * the pending scroll.
 */
package dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.PopupBannerBinding
import app.core.AppPrefs
import app.popup.DotsAdapter
import app.popup.PopupBannerAdapter
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.models.SvCheckVersionModels
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar

class PopupBannerDialog(val packageName: String) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Inflated on first access, which is normally onCreateView.
     */
    val binding by lazy { inflateBinding() }
    /**
     * Must be assigned before the close image is tapped, because onCloseClicked calls it on both
     * paths and an unset lateinit property throws.
     */
    lateinit var clickListener: WebCallback
    /**
     * Holds the filtered banners plus two padding copies once there are two or more. Both
     * LoopPageChangeListener and DotsAdapter read this list.
     */
    val banners = ArrayList<SvCheckVersionModels.DataRow.PopupBanner>()
    var pagerAdapter: PopupBannerAdapter? = null
    var dotAdapter: DotsAdapter? = null
    /**
     * Posted on handler with a 5000 ms delay at setup and again on each page selection, and
     * removed on dismiss.
     */
    var autoScrollRunnable: Runnable? = null
    val handler = Handler(Looper.getMainLooper())

    // Binds the views of page_popup_banner, failing on the first required view that is missing
    private fun inflateBinding(): PopupBannerBinding {
        val view = layoutInflater.inflate(R.layout.page_popup_banner, null, false)
        // id is updated before each lookup, so the exception after the chain names the exact view
        // that was not found.
        var id = R.id.cardView4
        if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
            id = R.id.cardView5
            if (ViewBindings.findChildViewById<CardView>(view, id) != null) {
                id = R.id.checkbox_remember_no_alert
                val checkbox = ViewBindings.findChildViewById<CheckBox>(view, id)
                if (checkbox != null) {
                    id = R.id.dotTab
                    val dotTab = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (dotTab != null) {
                        id = R.id.image_slider
                        val imageSlider = ViewBindings.findChildViewById<ViewPager2>(view, id)
                        if (imageSlider != null) {
                            id = R.id.img_close
                            val imgClose = ViewBindings.findChildViewById<ImageView>(view, id)
                            if (imgClose != null) {
                                return PopupBannerBinding(view as ConstraintLayout, checkbox, dotTab, imageSlider, imgClose)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removes the queued auto-scroll so it cannot move the pager after the dialog is gone.
        autoScrollRunnable?.let { handler.removeCallbacks(it) }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let { dialog ->
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.window?.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog?.show()
        // Back presses and outside taps no longer close the dialog, so img_close is the only way
        // out.
        setCancelable(false)
        when (SvConst.isCheckBox) {
            true -> binding.checkbox.visibility = View.VISIBLE
            else -> binding.checkbox.visibility = View.GONE
        }
        binding.imgClose.setOnClickListener(::onCloseClicked)
        // Requires SvConst.popup_banner to be non-null here. The filter keeps the source order.
        for (i in 0 until SvConst.popup_banner!!.size) {
            if (SvConst.popup_banner!![i].popupLinkstoregoogle != packageName) {
                banners.add(SvConst.popup_banner!![i])
            }
        }
        // With [A,B,C], this yields [C,A,B,C,A]: the last item goes to the front, then banners[1],
        // now A, goes to the end. A single banner is left unpadded, and the listener skips looping
        // for it.
        if (banners.size >= 2) {
            banners.add(0, banners[banners.size - 1])
            banners.add(banners[1])
        }
        autoScrollRunnable = Runnable { advanceBanner(this) }
        pagerAdapter = PopupBannerAdapter(banners, requireActivity(), ListenerBridge(this))
        // Starts at 1 to match the first real page that the pager is set to below.
        dotAdapter = DotsAdapter(1, banners)
        binding.dotTab.adapter = dotAdapter
        binding.dotTab.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.imageSlider.adapter = pagerAdapter
        binding.imageSlider.registerOnPageChangeCallback(LoopPageChangeListener(this))
        // Index 1 is the first real banner once the list is padded.
        binding.imageSlider.setCurrentItem(1, false)
        binding.imageSlider.isNestedScrollingEnabled = false

        // This is only the first tick. advanceBanner does not re-post itself; the listener's
        // onPageSelected queues each later tick.
        autoScrollRunnable?.let { handler.postDelayed(it, 5000) }
    }

    private fun advanceBanner(host: PopupBannerDialog) {
        // An animated step. Reaching the trailing copy triggers the listener's jump back to index
        // 1.
        host.binding.imageSlider.setCurrentItem(host.binding.imageSlider.currentItem + 1, true)
    }

    private fun onCloseClicked(view: View) {
        // Saves the day, the zero-based Calendar month and the year as separate strings, next to
        // the noAlertOneDay flag.
        if (binding.checkbox.isChecked) {
            val today = GregorianCalendar()
            AppPrefs.noAlertOneDay = binding.checkbox.isChecked
            AppPrefs.preferences.setPreferences(
                AppPrefs.appContext,
                "KEY_PREFS_DAY",
                today[Calendar.DATE].toString()
            )
            AppPrefs.preferences.setPreferences(
                AppPrefs.appContext,
                "KEY_PREFS_MONTH",
                today[Calendar.MONTH].toString()
            )
            AppPrefs.preferences.setPreferences(
                AppPrefs.appContext,
                "KEY_PREFS_YEAR",
                today[Calendar.YEAR].toString()
            )
            // Both branches dismiss first and then notify clickListener. The only difference
            // between them is the saved date.
            dialog!!.dismiss()
            clickListener.onClickClose()
        } else {
            dialog!!.dismiss()
            clickListener.onClickClose()
        }
    }
}
