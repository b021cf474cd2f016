/*
 * Holds one HostDialogFragment reference, set once in the constructor.
 */
package app.center;

public final class TabBinding {
    public final HostDialogFragment dialog;

    public TabBinding(HostDialogFragment binding) {
        this.dialog = binding;
    }
}
