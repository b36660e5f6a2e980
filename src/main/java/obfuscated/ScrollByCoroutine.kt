/*
 * Scrolls by the remaining delta and stores what scrollBy returns into consumedScrollDelta.
 */
package obfuscated

internal suspend fun ScrollReceiver.scrollByCoroutine(remainingScrollDelta: Long, consumedScrollDelta: AtomicCounters.ValueRef) {
    consumedScrollDelta.element = this.scrollBy(remainingScrollDelta)
}
