/*
 * Holds views of one screen, found elsewhere, as read-only properties and reports rootView as the
 * ViewBinding root. It neither inflates nor searches, so the caller must pass views from the same
 * inflated tree.
 */
package app.binding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Typed references to the page_exhange_sub layout; ExchangeSubFragment looks the views up itself.
 */
class ExchangeSubBinding(
    val rootView: ConstraintLayout,
    val viewBannerSmall: LinearLayout,
    val cvApp: CardView,
    val imgBack: ImageView,
    val progressBar: ProgressBar,
    val rvExchange: RecyclerView,
    val tabHeader: LinearLayout,
    val tableCurrency: TableRow,
    val tvDesApp: TextView,
    val tvNameApp: TextView
) : ViewBinding {
    /**
     * The override narrows the return type to ConstraintLayout, so callers get the layout type
     * without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
