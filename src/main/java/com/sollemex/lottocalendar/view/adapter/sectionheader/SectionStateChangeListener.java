/*
 * Receives the new open or closed state when a section header's toggle changes.
 */
package com.sollemex.lottocalendar.view.adapter.sectionheader;

import com.sollemex.lottocalendar.model.Section;

public interface SectionStateChangeListener {
  public void onSectionStateChanged(Section section, boolean isOpen);
}
