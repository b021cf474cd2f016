/*
 * Lists coin packs, showing each pack's coin count and baht price reformatted with US digit
 * grouping, and passes a tap to a listener the host sets. onCreateViewHolder checks five child
 * views in turn and builds the binding from the last two. onBindViewHolder strips each string to
 * digits and separators, parses it to a BigDecimal and formats it. If either value cannot be
 * formatted, it shows both raw strings instead.
 */
package adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ProductItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.sollemex.centersdk.R
import com.sollemex.data.SvConst
import com.sollemex.view.lgsdk.models.SvInAppDataModels
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParsePosition
import java.util.Locale

class ProductListAdapter (val listOfItem: ArrayList<SvInAppDataModels.Data.ProductList>, val mContext: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Log tag used by onBindViewHolder.
     */
    val tags = "b"
    companion object {
        const val DEFAULT = 0
    }

    /** What a tap on a coin pack does; the shop that shows the list sets it. */
    interface OnItemClickListener {
        fun onItemClick(activity: FragmentActivity, item: SvInAppDataModels.Data.ProductList)
    }

    /**
     * Only one listener is kept; it stays null, and taps do nothing, until a setter is called.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Does the same as setOnItemClickListener, so whichever setter runs last wins.
     */
    fun setOnItemSelectClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return listOfItem.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        SvConst.loge(tags, "onBindViewHolder : " + listOfItem[position].price_TH)

            if (holder is ProductViewHolder) {
                // Every character except digits, '.' and ',' is removed, then the text is parsed
                // with US rules into a BigDecimal, so ',' is grouping and '.' is the decimal
                // point. For example, "1,250 Coins" becomes "1,250" and then 1250. Text with no
                // leading number, such as "", parses to null.
                val coin: BigDecimal? = listOfItem[position].coin?.replace("[^\\d.,]".toRegex(), "")?.let {
                    val format = NumberFormat.getNumberInstance(Locale.US)
                    if (format is DecimalFormat) {
                        format.isParseBigDecimal = true
                    }
                    format.parse(it, ParsePosition(0)) as BigDecimal?
                }
                // Parsed the same way as coin; "฿35.50" becomes 35.50.
                val amount: BigDecimal? = listOfItem[position].price_TH?.replace("[^\\d.,]".toRegex(), "")?.let {
                    val format = NumberFormat.getNumberInstance(Locale.US)
                    if (format is DecimalFormat) {
                        format.isParseBigDecimal = true
                    }
                    format.parse(it, ParsePosition(0)) as BigDecimal?
                }

                try{
                    // format(null) throws IllegalArgumentException, which sends both fields to the
                    // fallback. Otherwise 1250 shows as "1,250" and 35.50 as "35.5", since the
                    // default format drops trailing zeros.
                    holder.binding.tvNumCoin.text = NumberFormat.getNumberInstance(Locale.US).format(coin)
                    holder.binding.tvNumBaht.text = NumberFormat.getNumberInstance(Locale.US).format(amount)
                }catch (e: Exception ){
                    // Fall back to the raw values when they cannot be formatted
                    holder.binding.tvNumCoin.text = listOfItem[position].coin
                    holder.binding.tvNumBaht.text = listOfItem[position].price_TH
                }
                holder.binding.root.setOnClickListener {
                    // The index is read when the tap happens, not when the row is bound, so a row
                    // that has moved reports its current item.
                    itemClickListener?.onItemClick(mContext, listOfItem[holder.bindingAdapterPosition])
                }

            }


    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.sv_item_inapp ,
                parent, false)
            // missingId always holds the ID being checked, so the exception names the first view
            // that is missing. shapeableImageView, tv_coin and tv_num are only checked for
            // presence; only tv_num_baht and tv_num_coin go into the binding.
            var missingId = R.id.shapeableImageView
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) != null) {
                missingId = R.id.tv_coin
                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                    missingId = R.id.tv_num
                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                        missingId = R.id.tv_num_baht
                        val tvNumBaht = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvNumBaht != null) {
                            missingId = R.id.tv_num_coin
                            val tvNumCoin = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvNumCoin != null) {
                                // The root must be a ConstraintLayout, or this cast throws.
                                val viewHolder = ProductViewHolder(ProductItemBinding(view as ConstraintLayout, tvNumBaht, tvNumCoin))
                                return viewHolder
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
