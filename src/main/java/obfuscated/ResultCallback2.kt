/*
 * Single-method functional interface that receives a value of type T; being a fun interface, it
 * can be written as a Kotlin lambda.
 */
package obfuscated

fun interface ResultCallback2<T> {
    public fun accept(value: T)
}
