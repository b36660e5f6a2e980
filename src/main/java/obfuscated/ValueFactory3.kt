/*
 * Extends EnterExitTransition with a single method that builds a TimedTransition from a
 * TypeConverter.
 */
package obfuscated

interface ValueFactory3<T> : EnterExitTransition<T> {
	fun createRequest(forceCreation: TypeConverter): TimedTransition
}
