/* Stand-in for Google AdMob (not served in the form the code uses): called members only; no ad ever loads. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /** AdMob's code for "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Stand-in helper: posts a "no fill" failure to the main thread, as a real load reports one. */
    public static void postNoFill(Failure failure) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show (stand-in)", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> failure.onFailed(error));
    }

    public interface Failure {
        void onFailed(LoadAdError error);
    }
}
