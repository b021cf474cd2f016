package dialog2;

/**
 * Holds one UnlockPopupDialog, fixed at construction and never reassigned.
 */
public final class ClientHolder {
    public final UnlockPopupDialog client;

    public ClientHolder(UnlockPopupDialog client) {
        this.client = client;
    }
}
