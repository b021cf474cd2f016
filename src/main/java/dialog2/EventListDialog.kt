/*
 * Shows the event list handed to the constructor as a full-screen dialog: a vertical RecyclerView
 * backed by SubEventAdapter, or an empty-state text when the list has no items. The view binding
 * is built lazily on first read in onCreateView and reused by onViewCreated and onResume. A small
 * banner is requested on each resume when SvConst.isSdkAd is true. Tapping imgBack or any other
 * dismissal passes through onDismiss, which calls clickListener, so the opener must assign
 * clickListener before the dialog can close.
 */
package dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EventSubBinding
import app.popup.SubEventAdapter
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.data.SvGetViews
import com.sollemex.view.lgsdk.models.SvEventModels

class EventListDialog(private val eventList: ArrayList<SvEventModels.DataEvent.ArrayEvent>) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this(ArrayList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Built once on first read; inflating with a null parent gives the root no container layout
     * params, which is why onViewCreated sizes the window itself.
     */
    private val binding: EventSubBinding by lazy { inflateBinding() }
    private fun inflateBinding(): EventSubBinding {

        val view =
            layoutInflater.inflate(R.layout.page_sub_event, null, false)

        // Every listed child view must exist in the layout, checked in this order
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views kept in a val go into the binding; the rest are only checked for presence.
        val ViewBannerSmall = findRequired<LinearLayout>(R.id.ViewBannerSmall)
        val imgBack = findRequired<ImageView>(R.id.imgBack)
        findRequired<LinearLayout>(R.id.linearLayout8)
        findRequired<ProgressBar>(R.id.mPbLoad)
        val mRecycleView = findRequired<RecyclerView>(R.id.mRecycleView)
        findRequired<LinearLayout>(R.id.topBar)
        val tv_not_have_event = findRequired<TextView>(R.id.tv_not_have_event)
        val tvTitle = findRequired<TextView>(R.id.tvTitle)

        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return EventSubBinding(
            rootView = view as ConstraintLayout,
            viewBannerSmall = ViewBannerSmall,
            imgBack = imgBack,
            recyclerView = mRecycleView,
            tvNotHaveEvent = tv_not_have_event,
            tvTitle = tvTitle
        )
    }
    /**
     * Must be set by the opener before any dismissal, since onDismiss reads it unconditionally and
     * an unset lateinit property throws.
     */
    lateinit var clickListener: DismissCallback
    /**
     * Assigned only when eventList is non-empty; after the empty-list path it stays unset.
     */
    lateinit var adapter: SubEventAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return binding.rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        clickListener.onClickDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        // Runs on every resume, not just the first, so returning to the dialog requests the banner
        // again.
        if (SvConst.isSdkAd == true){
            SvGetViews.getBannerSmall(binding.viewBannerSmall)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stretches the dialog window to full screen and clears its background so only the
        // layout's own drawing shows.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawableResource(R.color.sv_transparent)

        binding.tvTitle.text = getText(R.string.text_button_event_more)

        binding.imgBack.setOnClickListener(::onCloseClick)
        // With zero events the message is shown, the list hidden, and the layout manager and
        // adapter are never created.
        if (eventList.isEmpty()) {
            binding.tvNotHaveEvent.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.tvNotHaveEvent.visibility = View.GONE

        binding.recyclerView.visibility = View.VISIBLE

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = SubEventAdapter(eventList, requireActivity())
        binding.recyclerView.adapter = adapter

    }

    /**
     * Dismissing reaches onDismiss, which notifies clickListener.
     */
    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }
}
