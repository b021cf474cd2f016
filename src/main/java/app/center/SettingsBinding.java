package app.center;

/**
 * Holds one dialog reference, fixed at construction and never reassigned.
 */
public final class SettingsBinding {

    public final ShowAllSubDialog dialog;

    public SettingsBinding(ShowAllSubDialog binding) {
        this.dialog = binding;
    }
}
