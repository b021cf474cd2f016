/*
 * Shows one row for each entry of listData. Each row's four text fields come from a datarow
 * record, and any of the three number fields that is empty shows "-".
 */
package app.popup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.centersdk.R
import com.sollemex.view.center.sub.models.SvSubLottothaiModels
import java.util.ArrayList

class OfficeAdapter(
    listData: ArrayList<SvSubLottothaiModels>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = listData
    private val separator = " "

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_office, parent, false)
        return OfficeViewHolder(view!!)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OfficeViewHolder) {
            // The row's position indexes both the list and that entry's datarow, so entry n needs
            // at least n+1 datarow records. The name gets one leading space.
            holder.textOff.text = " "+items[position].datarow[position].suggest_name.replace(" ",separator)
            holder.textThree.text = items[position].datarow[position].top_third.replace(" ",separator)
            holder.textTwoUp.text = items[position].datarow[position].top_second.replace(" ",separator)
            holder.textTwoDown.text = items[position].datarow[position].bottom_second.replace(" ",separator)
            // The checks test the raw fields and overwrite the text already set. For example, a
            // top_third of "" shows "-", while "123" is shown as is.
            if(items[position].datarow[position].top_third.equals("")){
                holder.textThree.text = "-"
            }
            if(items[position].datarow[position].top_second.equals("")){
                holder.textTwoUp.text = "-"
            }
            if(items[position].datarow[position].bottom_second.equals("")){
                holder.textTwoDown.text = "-"
            }
        }
    }

}
