/*
 * News list item that only passes the fixed value 99 to its base item constructor.
 */
package app.center;

import com.sollemex.view.news.SvListAppNewsLayout;

public final class NewsPlaceholderItemB extends SvListAppNewsLayout.BaseItemData {
    public NewsPlaceholderItemB() {
        super(99);
    }
}
