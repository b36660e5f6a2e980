/*
 * Declares four integer getters and one enabled flag for implementations to supply.
 */
package obfuscated

internal interface IntSource {
    fun firstValue(): Int
    fun secondValue(): Int
    fun thirdValue(): Int
    fun isEnabled(): Boolean
    fun fourthValue(): Int
}
