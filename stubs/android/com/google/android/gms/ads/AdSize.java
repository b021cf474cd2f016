/* Stand-in for Google AdMob (not served in the form the code uses): called members only; no ad ever loads. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
