package app.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.UserPrefs
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst

/**
 * The guide shown once before the center opens for the first time: the guide picture and title of
 * checkversion (SvConst.imageGuide, preloaded, else dataGuide's Image_Guid). "Start" saves
 * KEY_PREFS_GUIDE_ACCEPT and reports onClickNext; back reports notAccept.
 */
class GuideDialog : DialogFragment() {

    lateinit var listener: TermsListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guide = SvConst.dataGuide?.firstOrNull()
        view.findViewById<TextView>(R.id.tvGuide).text = guide?.title_Guid
        val image = view.findViewById<ImageView>(R.id.guideBg)
        SvConst.imageGuide?.let { image.setImageDrawable(it) } ?: Glide.with(this).load(guide?.image_Guid).into(image)
        view.findViewById<View>(R.id.buttonNext).setOnClickListener {
            UserPrefs.prefs.setPreferences(UserPrefs.context, "KEY_PREFS_GUIDE_ACCEPT", true)
            dismiss()
            listener.onClickNext()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.notAccept()
    }
}
