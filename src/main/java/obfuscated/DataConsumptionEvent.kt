/*
 * Closed set of three event cases, none of which carry data.
 */
package obfuscated

sealed class DataConsumptionEvent {
    data object OpenDataPasses : DataConsumptionEvent()

    data object OpenDataPassLink : DataConsumptionEvent()

    data object Other : DataConsumptionEvent()
}
