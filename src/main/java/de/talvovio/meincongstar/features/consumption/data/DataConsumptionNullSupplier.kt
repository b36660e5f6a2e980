/*
 * Singleton no-argument function object whose invoke always returns null.
 */
package de.talvovio.meincongstar.features.consumption.data

object DataConsumptionNullSupplier: Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
