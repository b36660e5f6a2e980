/*
 * Returns true for every remote data state other than NONE.
 */
package obfuscated

fun isRefreshAttempted(refreshStatus: RefreshTracker.RemoteDataState): Boolean =
    refreshStatus != RefreshTracker.RemoteDataState.NONE
