/*
 * A functional interface whose single method returns a value of type T on each call.
 */
package obfuscated

@RetentionAnnotation
fun interface ValueProvider4<out T> {
    fun get(): T
}
