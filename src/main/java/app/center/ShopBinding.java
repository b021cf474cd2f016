package app.center;

/**
 * Holds one dialog reference, fixed at construction and never reassigned.
 */
public final class ShopBinding {
    public final ShowAllSubDialog dialog;

    public ShopBinding(ShowAllSubDialog binding) {
        this.dialog = binding;
    }
}
