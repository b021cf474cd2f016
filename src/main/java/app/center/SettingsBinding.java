/*
 * Holds one HostDialogFragment reference, set once in the constructor.
 */
package app.center;

public final class SettingsBinding {

    public final HostDialogFragment dialog;

    public SettingsBinding(HostDialogFragment binding) {
        this.dialog = binding;
    }
}
