/*
 * Passes emitted maps to the delegate only when they hold entries.
 */
package obfuscated

@AnnotationD
class MapEmptyGuard<T>(val delegate: Flow2) : Flow2 {
    override suspend fun emit(value: Any?) {
        if ((value as Map<*, *>).isNotEmpty()) {
            delegate.emit(value)
        }
    }
}
