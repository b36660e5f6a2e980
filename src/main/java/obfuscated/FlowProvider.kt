/*
 * Single-method interface returning an FX7; being a fun interface, it can be created from a
 * lambda.
 */
package obfuscated

@lD2
fun interface FlowProvider {
    fun flow(): FX7<*>
}
