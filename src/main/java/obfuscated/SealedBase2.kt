/*
 * Sealed hierarchy with a single stateless singleton subtype, Instance.
 */
package obfuscated

@DataClassAnnotation
sealed class SealedBase2 {
    @DataClassAnnotation
    object Instance : SealedBase2()
}
