/*
 * Reacts to a completed buy in HalfInAppDialog: for a logged-in user it calls the dialog's buy
 * listener when one is set, then writes the stored coin count into coinText with US digit
 * grouping.
 */
package app.purchase;

import app.binding.BuyFragmentBinding;
import app.core.UserPrefs;

import dialog2.BuyCallback;

import java.text.NumberFormat;
import java.util.Locale;

/** After a buy by a logged-in user, notifies the buy listener and shows the coin balance. */
public final class BuyHandler implements BuyCallback {

    public final HalfInAppDialog owner;

    public BuyHandler(HalfInAppDialog owner) { this.owner = owner; }

    @Override public void onBuy() {
        if (UserPrefs.isLoggedIn()) {
            if (owner.buyListener != null) owner.buyListener.onClickBuy();
            try {
                // Example: a stored value "1234567" shows as "1,234,567"; a value parseInt
                // rejects, such as "12.5" or one above Integer.MAX_VALUE, throws and the raw
                // string is shown instead.
                final String formatAmount = NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(UserPrefs.getCoin()));
                ((BuyFragmentBinding) owner.binding.getValue()).coinText.setText(formatAmount);
            } catch (Exception e) {
                e.printStackTrace();
                ((BuyFragmentBinding) owner.binding.getValue()).coinText.setText(UserPrefs.getCoin());
            }
        }
    }
}
