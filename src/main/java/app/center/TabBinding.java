package app.center;

/**
 * Holds one dialog reference, fixed at construction and never reassigned.
 */
public final class TabBinding {
    public final ShowAllSubDialog dialog;

    public TabBinding(ShowAllSubDialog binding) {
        this.dialog = binding;
    }
}
