/*
 * Lists oil prices as rows. Any entry whose priceType is "footer" uses a separate footer layout
 * instead of a price row. Each view type is inflated with its required child views checked by id,
 * and a missing one throws NullPointerException naming it. Price rows keep the found views in a
 * LinearIconsBinding. Binding fills only price rows: the name and today's price as text, two
 * remote icons loaded by Glide from the comma-separated priceImg1, and a local icon read from the
 * app's assets.
 */
package app.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintRootBinding
import app.binding.LinearIconsBinding
import com.bumptech.glide.Glide
import com.sollemex.centersdk.R
import com.sollemex.view.center.sub.models.SvSubOilTodayModels
import java.io.InputStream
import java.util.ArrayList

class OilAdapter(
    private val context: Context,
    listData: ArrayList<SvSubOilTodayModels>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = listData
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder. Any value
     * other than typeItem gets the footer layout.
     */
    private val typeItem = 1
    private val typeFooter = 2
    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The match is exact and case-sensitive, so "Footer" yields a price row.
        if (items[position].priceType.equals("footer")) {
            return typeFooter
        }
        return typeItem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (viewType == typeItem) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_oil_item, parent, false)
            // id tracks the view being checked, so the exception below names the first one
            // missing. img_ic_Oil, imgOil_1 and imgOil_2 become icon1 to icon3. imgOil_3,
            // imgOil_4, layoutPrice and view3 only have to exist.
            var id = R.id.img_ic_Oil
            val icon1 = ViewBindings.findChildViewById<ImageView>(view, id)
            if (icon1 != null) {
                id = R.id.imgOil_1
                val icon2 = ViewBindings.findChildViewById<ImageView>(view, id)
                if (icon2 != null) {
                    id = R.id.imgOil_2
                    val icon3 = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (icon3 != null) {
                        id = R.id.imgOil_3
                        if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                            id = R.id.imgOil_4
                            if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
                                id = R.id.layoutPrice
                                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                    id = R.id.mTvNameOil
                                    val title = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (title != null) {
                                        id = R.id.mTvToDayOil
                                        val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (subtitle != null) {
                                            id = R.id.view3
                                            if (ViewBindings.findChildViewById<View>(view, id) != null) {
                                                // The inflated root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                val binding = LinearIconsBinding(
                                                    view as LinearLayout, icon1, icon2, icon3, title, subtitle
                                                )
                                                return OilViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, so id is then the id of that missing view.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_oil_footer, parent, false)
        // The footer requires textView5 to exist but keeps no reference to it, and footer rows are
        // never bound.
        val footerId = R.id.textView5
        if (ViewBindings.findChildViewById<TextView>(view, footerId) == null) {
            val resourceName = view.resources.getResourceName(footerId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val binding = ConstraintRootBinding(view as ConstraintLayout)
        return FooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Footer holders fail this check and stay as inflated.
        if (holder is OilViewHolder) {
            holder.binding.subtitle.text = items[position].priceToday
            holder.binding.title.text = items[position].priceName
            // Index 0 of the split is not used. priceImg1 needs at least one comma, or imgs[1]
            // throws outside any try. For example, "a,b" loads b into icon2; since there is no
            // third part, the catch below loads an empty string into icon3.
            val imgs = items[position].priceImg1.split(",")
            Glide.with(context)
                .load(imgs[1])
                .into(holder.binding.icon2)
            try {
                Glide.with(context)
                    .load(imgs[2])
                    .into(holder.binding.icon3)
            } catch (e: Exception) {
                Glide.with(context)
                    .load("")
                    .into(holder.binding.icon3)
            }
            try {
                // Reads assets/oil/<imgOil>.png, and use closes the stream after decoding. A
                // missing or unreadable file is caught and logged, and icon1 then keeps whatever
                // drawable it already had.
                val istr: InputStream = context.assets.open("oil/${items[position].imgOil}.png")
                val d: Drawable? = istr.use { Drawable.createFromStream(it, null) }
                holder.binding.icon1.setImageDrawable(d)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
