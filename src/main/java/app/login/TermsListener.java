package app.login;

/** Callbacks for accepting or declining the terms. */
public interface TermsListener {
    /**
     * Accepting and declining are reported through separate methods.
     */
    void onClickNext();
    void notAccept();
}
