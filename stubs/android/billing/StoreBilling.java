package billing;

import android.app.Activity;

/**
 * Stand-in for the app store's billing service, which no registry serves in a form that runs here. It takes no
 * payment: a purchase ends unpaid, unless a test has called setPaid(true), and then it answers with a store order id.
 */
public final class StoreBilling {

    private static boolean paid;

    private StoreBilling() {
    }

    /** For tests only: whether the next purchases are paid. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** The store's order id of the payment for productId, or null when nothing was paid. */
    public static String purchase(Activity activity, String productId) {
        return paid ? "STORE-" + productId + "-" + System.currentTimeMillis() : null;
    }
}
