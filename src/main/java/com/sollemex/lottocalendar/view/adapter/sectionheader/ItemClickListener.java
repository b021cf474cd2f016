/*
 * Receives taps from the sectioned grid: one method for an item with its adapter position, the
 * other for a section header.
 */
package com.sollemex.lottocalendar.view.adapter.sectionheader;

import com.sollemex.lottocalendar.model.Item;
import com.sollemex.lottocalendar.model.Section;

public interface ItemClickListener {
    public void itemClicked(Item item, int position);

    public void itemClicked(Section section);
}
