/*
 * Suspends without returning, passing each customer-values emission to a CustomerValuesCollector
 * bound to this Tracking.
 */
package obfuscated

internal suspend fun Tracking.subscribeToValuesFromCustomer(): Nothing {
    customerRepository.customerValues.collect(CustomerValuesCollector(this))
}
