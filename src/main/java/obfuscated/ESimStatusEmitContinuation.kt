/*
 * Emits one null value through the receiver collector's emit.
 */
package obfuscated

internal suspend fun PaymentInfoCollector<Any?>.eSimStatusEmit() {
    emit(null)
}
