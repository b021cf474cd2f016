package app.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Typed references to the views of the page_sub_event layout. Written in Kotlin because its caller names the
 * arguments, and the root is read as rootView.
 */
class EventSubBinding(
    val rootView: ConstraintLayout,
    val viewBannerSmall: LinearLayout,
    val imgBack: ImageView,
    val recyclerView: RecyclerView,
    val tvNotHaveEvent: TextView,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
