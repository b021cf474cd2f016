/*
 * Full-screen dialog that pages through five content fragments (gold, oil, sub-lotto, zodiac and
 * Thai lotto) in a ViewPager2. onViewCreated builds every fragment with a click listener wrapping
 * this dialog, then orders them in pages by bannerPosition and by the first of the digits 5, 6, 2,
 * 4, 1 found in AppPrefs.appId, and gives the list to a ListFragmentAdapter. A BackPressCallback
 * is added to the activity's back dispatcher once the view exists. onResume re-adds it, and
 * onPause removes it and sets SvConst.clickAble back to true.
 */
package app.center

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ListFragmentAdapter
import app.binding.ShowAllSubBinding
import app.core.AppPrefs
import app.dialog.CameraBoxFragment
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import dialog2.GoldTodayFragment
import dialog2.LottoThaiSubFragment
import dialog2.OilPriceFragment
import dialog2.SubLottoCheckFragment
import dialog2.ZodiacFragment
import listener.DialogClickListener

/**
 * bannerPosition picks the page order below; userInputEnabled decides whether the pager can be
 * swiped by hand.
 */
class HostDialogFragment(
    val bannerPosition: Int,
    val userInputEnabled: Boolean
) : DialogFragment() {
    /** Used only when the system re-creates the shown dialog; what its opener handed it is gone, so onCreate closes it. */
    constructor() : this(0, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    private val binding by lazy { inflateBinding(this) }
    /**
     * Rebuilt from empty on every onViewCreated, so re-creating the view does not append a second
     * set of pages.
     */
    val pages: ArrayList<Fragment> = arrayListOf()
    var adapter: ListFragmentAdapter? = null
    /**
     * Null until onViewCreated creates it; onPause asserts it is set.
     */
    var backPressCallback: BackPressCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        SvConst.clickAble = true
        // Removing it while paused stops back presses from reaching this dialog when it is not in
        // front.
        backPressCallback!!.remove()
    }

    override fun onResume() {
        super.onResume()
        // Removing first leaves a single registration, and re-adding puts it last; the dispatcher
        // offers a back press to the most recently added enabled callback first, so this dialog
        // handles back ahead of earlier callbacks.
        backPressCallback?.let {
            it.remove()
            requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.sv_transparent)
        dialog!!.show()

        pages.clear()
        // All five fragments are created every time, even when the chosen order leaves one of them
        // out.
        val goldFragment = GoldTodayFragment().apply {
            mClickListener = CameraBoxFragment(DrawerBinding(this@HostDialogFragment))
        }
        val oilFragment = OilPriceFragment().apply {
            listener = TabBinding(this@HostDialogFragment)
        }
        val subLottoFragment = SubLottoCheckFragment().apply {
            mClickListener = DialogClickListener(HomeBinding(this@HostDialogFragment))
        }
        val zodiacFragment = ZodiacFragment().apply {
            mClickListener = ShopBinding(this@HostDialogFragment)
        }
        val lottoFragment = LottoThaiSubFragment().apply {
            clickListener = SettingsBinding(this@HostDialogFragment)
        }

        // The page order depends on the banner position and on the app id.
        if (bannerPosition == 5) {
            // In every bannerPosition block the when tests the digits in the order 5, 6, 2, 4, 1
            // and the first match wins, so an appId holding both "2" and "5" takes the "5" branch.
            // Each digit drops one fragment: 5 drops gold, 6 drops oil, 2 drops sub-lotto, 4 drops
            // zodiac and 1 drops lotto. The other four fill the pages, and with no matching digit
            // all five are shown.
            when {
                AppPrefs.appId.contains("5") -> {
                    pages.add(0, oilFragment)
                    pages.add(1, subLottoFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, lottoFragment)
                }
                AppPrefs.appId.contains("6") -> {
                    pages.add(0, goldFragment)
                    pages.add(1, subLottoFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, lottoFragment)
                }
                AppPrefs.appId.contains("2") -> {
                    pages.add(0, goldFragment)
                    pages.add(1, oilFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, lottoFragment)
                }
                AppPrefs.appId.contains("4") -> {
                    pages.add(0, goldFragment)
                    pages.add(1, oilFragment)
                    pages.add(2, subLottoFragment)
                    pages.add(3, lottoFragment)
                }
                AppPrefs.appId.contains("1") -> {
                    pages.add(0, goldFragment)
                    pages.add(1, oilFragment)
                    pages.add(2, subLottoFragment)
                    pages.add(3, zodiacFragment)
                }
                else -> {
                    pages.add(0, goldFragment)
                    pages.add(1, oilFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, lottoFragment)
                    pages.add(4, subLottoFragment)
                }
            }
        }
        else if (bannerPosition == 6) {
            // Position 6 puts oil first whenever oil is kept and moves gold to the last page; with
            // appId "6" oil is dropped and sub-lotto leads.
            when {
                AppPrefs.appId.contains("5") -> {
                    pages.add(0, oilFragment)
                    pages.add(1, subLottoFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, lottoFragment)
                }
                AppPrefs.appId.contains("6") -> {
                    pages.add(0, subLottoFragment)
                    pages.add(1, zodiacFragment)
                    pages.add(2, lottoFragment)
                    pages.add(3, goldFragment)

                }
                AppPrefs.appId.contains("2") -> {
                    pages.add(0, oilFragment)
                    pages.add(1, zodiacFragment)
                    pages.add(2, lottoFragment)
                    pages.add(3, goldFragment)
                }
                AppPrefs.appId.contains("4") -> {
                    pages.add(0, oilFragment)
                    pages.add(1, subLottoFragment)
                    pages.add(2, lottoFragment)
                    pages.add(3, goldFragment)
                }
                AppPrefs.appId.contains("1") -> {
                    pages.add(0, oilFragment)
                    pages.add(1, subLottoFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, goldFragment)
                }
                else -> {
                    pages.add(0, oilFragment)
                    pages.add(1, zodiacFragment)
                    pages.add(2, lottoFragment)
                    pages.add(3, subLottoFragment)
                    pages.add(4, goldFragment)
                }
            }
        }
        else if (bannerPosition == 4) {
            // Position 4 puts zodiac first when it is kept; with appId "4" zodiac is dropped and
            // lotto leads.
            when {
                AppPrefs.appId.contains("5") -> {
                    pages.add(0, zodiacFragment)
                    pages.add(1, lottoFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, subLottoFragment)
                }
                AppPrefs.appId.contains("6") -> {
                    pages.add(0, zodiacFragment)
                    pages.add(1, lottoFragment)
                    pages.add(2, goldFragment)
                    pages.add(3, subLottoFragment)
                }
                AppPrefs.appId.contains("2") -> {
                    pages.add(0, zodiacFragment)
                    pages.add(1, lottoFragment)
                    pages.add(2, goldFragment)
                    pages.add(3, oilFragment)
                }
                AppPrefs.appId.contains("4") -> {
                    pages.add(0, lottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, subLottoFragment)}
                AppPrefs.appId.contains("1") -> {
                    pages.add(0, zodiacFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, subLottoFragment)}
                else -> {
                    pages.add(0, zodiacFragment)
                    pages.add(1, lottoFragment)
                    pages.add(2, subLottoFragment)
                    pages.add(3, goldFragment)
                    pages.add(4, oilFragment)
                }
            }
        }
        else if (bannerPosition == 1) {
            // Position 1 puts lotto first when it is kept; with appId "1" lotto is dropped and
            // sub-lotto leads.
            when {
                AppPrefs.appId.contains("5") -> {
                    pages.add(0, lottoFragment)
                    pages.add(1, oilFragment)
                    pages.add(2, subLottoFragment)
                    pages.add(3, zodiacFragment)
                }
                AppPrefs.appId.contains("6") -> {
                    pages.add(0, lottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, subLottoFragment)
                    pages.add(3, zodiacFragment)
                }
                AppPrefs.appId.contains("2") -> {
                    pages.add(0, lottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, zodiacFragment)
                }
                AppPrefs.appId.contains("4") -> {
                    pages.add(0, lottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, subLottoFragment)
                }
                AppPrefs.appId.contains("1") -> {
                    pages.add(0, subLottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, zodiacFragment)
                }
                else -> {
                    pages.add(0, lottoFragment)
                    pages.add(1, subLottoFragment)
                    pages.add(2, goldFragment)
                    pages.add(3, oilFragment)
                    pages.add(4, zodiacFragment)
                }
            }
        }
        else if (bannerPosition == 2) {
            // Position 2 puts sub-lotto first when it is kept; with appId "2" it is dropped and
            // zodiac leads.
            when {
                AppPrefs.appId.contains("5") -> {
                    pages.add(0, subLottoFragment)
                    pages.add(1, oilFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, lottoFragment)
                }
                AppPrefs.appId.contains("6") -> {
                    pages.add(0, subLottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, zodiacFragment)
                    pages.add(3, lottoFragment)
                }
                AppPrefs.appId.contains("2") -> {
                    pages.add(0, zodiacFragment)
                    pages.add(1, lottoFragment)
                    pages.add(2, goldFragment)
                    pages.add(3, oilFragment)
                }
                AppPrefs.appId.contains("4") -> {
                    pages.add(0, subLottoFragment)
                    pages.add(1, lottoFragment)
                    pages.add(2, goldFragment)
                    pages.add(3, oilFragment)
                }
                AppPrefs.appId.contains("1") -> {
                    pages.add(0, subLottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, zodiacFragment)
                }
                else -> {
                    pages.add(0, subLottoFragment)
                    pages.add(1, goldFragment)
                    pages.add(2, oilFragment)
                    pages.add(3, zodiacFragment)
                    pages.add(4, lottoFragment)
                }
            }
        }
        // For any bannerPosition other than 5, 6, 4, 1 or 2, no block runs and the adapter below
        // gets an empty list.
        Log.e("SvShowSubAll", "bannerPosition : " + bannerPosition)
        adapter = ListFragmentAdapter(pages, requireActivity())
        binding.vpShowsub.adapter = adapter
        // A new TabPageChangeListener is registered each time the view is created.
        binding.vpShowsub.registerOnPageChangeCallback(TabPageChangeListener())
        binding.vpShowsub.isUserInputEnabled = userInputEnabled
        // Starting at index 0 opens the page that the chosen order puts first, for example gold
        // for position 5 with no matching digit.
        binding.vpShowsub.setCurrentItem(0, true)

        // Created here; on the first show, onResume runs after this and removes and re-adds it.
        backPressCallback = BackPressCallback(this)
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backPressCallback!!)
    }

    companion object {
        // Inflates page_show_all_sub and binds its view pager.
        private fun inflateBinding(fragment: HostDialogFragment): ShowAllSubBinding {
            val view = fragment.layoutInflater.inflate(R.layout.page_show_all_sub, null, false)
            val id = R.id.vp_showsub
            val vpShowsub = ViewBindings.findChildViewById<ViewPager2>(view, id)
            if (vpShowsub == null) {
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            return ShowAllSubBinding(view as ConstraintLayout, vpShowsub)
        }
    }
}
