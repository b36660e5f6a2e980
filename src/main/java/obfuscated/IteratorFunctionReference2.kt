/*
 * Singleton function object that returns the iterator of the ObjectIterable passed in.
 */
package obfuscated

internal object IteratorFunctionReference2: (ObjectIterable<Any?>) -> Iterator<Any?> {
	override fun invoke(p0: ObjectIterable<Any?>): Iterator<Any?> {
		return p0.iterator()
	}
}
