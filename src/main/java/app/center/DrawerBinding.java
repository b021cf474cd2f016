/*
 * Holds one HostDialogFragment reference, set once in the constructor.
 */
package app.center;

public final class DrawerBinding {
    public final HostDialogFragment dialog;

    public DrawerBinding(HostDialogFragment binding) {
        this.dialog = binding;
    }
}
