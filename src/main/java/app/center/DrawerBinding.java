package app.center;

/**
 * Holds one dialog reference, fixed at construction and never reassigned.
 */
public final class DrawerBinding {
    public final ShowAllSubDialog dialog;

    public DrawerBinding(ShowAllSubDialog binding) {
        this.dialog = binding;
    }
}
