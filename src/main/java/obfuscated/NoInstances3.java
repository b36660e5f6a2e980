/*
 * Its private constructor throws NullPointerException, so construction never completes.
 */
package obfuscated;

final class NoInstances3 implements ClientOptions.Marker {
    private NoInstances3() {
        throw null;
    }
}
