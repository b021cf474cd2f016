package app.core;

/** Result of a RequestSender call: the reply body, or the failure message. */
public interface ResultCallback {

    void onSuccess(String body);

    void onFailed(String t);
}
