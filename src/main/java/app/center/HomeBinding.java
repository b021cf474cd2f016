package app.center;

/**
 * Holds one dialog reference, fixed at construction and never reassigned.
 */
public final class HomeBinding {
    public final ShowAllSubDialog dialog;

    public HomeBinding(ShowAllSubDialog binding) {
        this.dialog = binding;
    }
}
