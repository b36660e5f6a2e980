/*
 * On a(), deactivates the scheduler's prefetch state, then clears that reference.
 */
package obfuscated

@GeneratedMarker
class ViewDisposer(
    val scheduler: LazyPrefetchScheduler
) : B92 {
    override fun a() {
        scheduler.prefetchState?.active = false
        scheduler.prefetchState = null
    }
}
