/*
 * A functional interface with one accept method taking a nullable value, so a lambda can implement
 * it.
 */
package obfuscated

fun interface ValueConsumer<T> {
    fun accept(p1: Any?)
}
