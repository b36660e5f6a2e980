/*
 * Callback with one method that receives a CallbackResult.
 */
package obfuscated;

public interface ResultCallback11 {
    void onResult(CallbackResult result);
}
