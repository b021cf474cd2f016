/*
 * Mixes a float into an int hash as (Float.hashCode(value) + seed) * multiplier, wrapping on
 * overflow.
 */
package app.util;

public abstract class HashUtil {
    public static int combineHash(int seed, float value, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }
}
