/*
 * Suspends while the collector emits a single null value.
 */
package obfuscated

@GeneratedMarker
private suspend fun WebViewTapsCollector.emitTap() {
    emit(null)
}
