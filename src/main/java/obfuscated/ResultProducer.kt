/*
 * Functional interface, usable as a lambda, that produces an untyped value from a ResultContext.
 */
package obfuscated

fun interface ResultProducer<T> {

    fun produce(context: ResultContext): Any?
}
