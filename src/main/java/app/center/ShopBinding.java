/*
 * Holds one HostDialogFragment reference, set once in the constructor.
 */
package app.center;

public final class ShopBinding {
    public final HostDialogFragment dialog;

    public ShopBinding(HostDialogFragment binding) {
        this.dialog = binding;
    }
}
