/* Stand-in for Google UMP consent (not served by a registry): called members only; consent is "not required". */
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
