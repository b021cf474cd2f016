/*
 * Holds the four TextViews of an office row. They are looked up by id once, when OfficeAdapter
 * creates the holder, so each bind reuses them.
 */
package app.popup

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollemex.centersdk.R

class OfficeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textOff : TextView = view.findViewById(R.id.item_off)
    val textThree : TextView = view.findViewById(R.id.item_three)
    val textTwoUp : TextView = view.findViewById(R.id.item_two_up)
    val textTwoDown : TextView = view.findViewById(R.id.item_two_down)
}
