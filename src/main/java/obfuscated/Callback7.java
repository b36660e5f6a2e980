/*
 * Single-method callback that signals some work has completed, without passing a result.
 */
package obfuscated;

public interface Callback7 {
    void onComplete();
}
