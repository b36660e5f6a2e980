/*
 * Holds one shared ConstantBoolean built with false, exposed as a Java field.
 */
package obfuscated

object ConstantsHolderTwo2 {

    @JvmField
    val disabledFlag = ConstantBoolean(
        false
    )
}
