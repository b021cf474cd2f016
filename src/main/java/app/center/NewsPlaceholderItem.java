/*
 * News list item that only passes the fixed value 99 to its base item constructor.
 */
package app.center;

import com.sollemex.view.news.SvListAppNewsLayout;

public final class NewsPlaceholderItem extends SvListAppNewsLayout.BaseItemData {

    public NewsPlaceholderItem() {
        super(99);
    }
}
