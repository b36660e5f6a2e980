/*
 * Implements PlaceholderContract with no state and an empty public constructor.
 */
package obfuscated;

final class PlaceholderImpl implements PlaceholderContract {
    public PlaceholderImpl() {
    }
}
