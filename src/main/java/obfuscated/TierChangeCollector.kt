package obfuscated

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] which passes each emitted number to [action] as a
 * [ProductChangeEvent2.ProductPageChange].
 */
internal class TierChangeCollector<T>(
    @JvmField val action: (ProductChangeEvent2.ProductPageChange) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Non-Number values throw ClassCastException. Fractions truncate toward zero, so 2.7
        // becomes 2.
        val intValue = (value as Number).toInt()
        action(ProductChangeEvent2.ProductPageChange(intValue))
    }
}
