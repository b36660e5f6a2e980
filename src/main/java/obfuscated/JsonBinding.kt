/*
 * A Binding that can also write a value to JSON output.
 */
package obfuscated

interface JsonBinding<T, V> : Binding<T, V> {
    fun write(value: Any?, out: JsonOutput)
}
