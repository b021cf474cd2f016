package dialog2;

/**
 * Holds one DialogClient, fixed at construction and never reassigned.
 */
public final class ClientHolder {
    public final DialogClient client;

    public ClientHolder(DialogClient client) {
        this.client = client;
    }
}
