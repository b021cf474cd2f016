/*
 * Wraps one SvMainActivity so other code can reach it through a final field.
 */
package app.center;

import com.sollemex.view.center.SvMainActivity;

public final class MainActivityHolder {

    public final SvMainActivity activity;

    public MainActivityHolder(SvMainActivity activity) {
        this.activity = activity;
    }
}
