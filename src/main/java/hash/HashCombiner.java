/*
 * Folds an int into a running hash as (value + currentHash) × multiplier. For example, value 3,
 * hash 10 and multiplier 31 give 403; int overflow wraps around silently.
 */
package hash;

public abstract class HashCombiner {
    public static int combineHash(int value, int currentHash, int multiplier) {
        return (Integer.hashCode(value) + currentHash) * multiplier;
    }
}
