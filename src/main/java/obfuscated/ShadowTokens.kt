/*
 * Holds one shared default token set and one alternate token set as static fields.
 */
package obfuscated

@DataClassAnnotation
object ShadowTokens {

    @JvmField
    val defaultTokenHolder : DefaultTokenSet = DefaultTokenSet()
    @JvmField
    val alternateTokenHolder : AlternateTokenSet = AlternateTokenSet()
}
