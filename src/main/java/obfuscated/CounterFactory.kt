/*
 * Creates an IntState as a ParcelableSnapshot built from the initial value.
 */
@file:JvmName("CounterFactory")

package obfuscated

public fun createCounter(initial: Int): IntState = ParcelableSnapshot(initial)
