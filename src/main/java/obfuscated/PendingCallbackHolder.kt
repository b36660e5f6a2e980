/*
 * Mutable holder for one nullable success result, starting as null.
 */
package obfuscated

private class PendingCallbackHolder {
    var callback: LoadResult.SuccessResult? = null
}
