/*
 * Extends ValueSource with a single accessor returning a StateSnapshot.
 */
package obfuscated;

public interface StateProvider2 extends ValueSource {
    StateSnapshot getState();
}
