/*
 * Callback that receives an ApiResult through onResult; R is bounded by ApiResult.
 */
package obfuscated;

public interface ResultCallback8<R extends ApiResult> {
    void onResult(ApiResult result);
}
