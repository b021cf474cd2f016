/*
 * Holds one HostDialogFragment reference, set once in the constructor.
 */
package app.center;

public final class HomeBinding {
    public final HostDialogFragment dialog;

    public HomeBinding(HostDialogFragment binding) {
        this.dialog = binding;
    }
}
