/*
 * Keeps the LinearIconsBinding built by OilAdapter so onBindViewHolder can reach the row's views.
 */
package app.popup

import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearIconsBinding

class OilViewHolder(oilBinding: LinearIconsBinding) :
    RecyclerView.ViewHolder(oilBinding.root) {

    val binding = oilBinding
}
