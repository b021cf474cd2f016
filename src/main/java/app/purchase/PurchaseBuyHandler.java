/*
 * Reacts to a buy in InAppPageFragment: when the user is logged in, it notifies adHelper if
 * present and shows the stored coin count in coinText with US grouping.
 */
package app.purchase;

import app.core.UserPrefs;

import dialog2.BuyCallback;

import java.text.NumberFormat;
import java.util.Locale;

/** After a buy by a logged-in user, notifies the buy listener and shows the coin balance. */
public final class PurchaseBuyHandler implements BuyCallback {

    public final InAppPageFragment owner;

    public PurchaseBuyHandler(InAppPageFragment owner) { this.owner = owner; }

    @Override public void onBuy() {
        if (UserPrefs.isLoggedIn()) {
            if (owner.adHelper != null) owner.adHelper.onClickBuy();
            try {
                // Example: "2500" becomes "2,500"; a string parseInt cannot read, such as one with
                // a decimal point, falls to the catch below.
                final String formatAmount = NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(UserPrefs.getCoin()));
                owner.getBinding().coinText.setText(formatAmount);
            } catch (Exception e) {
                e.printStackTrace();
                // Shows the stored string unformatted when it cannot be parsed as an int.
                owner.getBinding().coinText.setText(UserPrefs.getCoin());
            }
        }
    }
}
