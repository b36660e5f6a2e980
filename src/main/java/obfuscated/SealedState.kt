/*
 * Defines a closed set of exactly four singleton states, so a when that covers all four needs no
 * else branch.
 */
package obfuscated

@DataClassAnnotation
public sealed class SealedState {
    @DataClassAnnotation
    public object Alpha : SealedState()

    @DataClassAnnotation
    public object Beta : SealedState()

    @DataClassAnnotation
    public object Gamma : SealedState()

    @DataClassAnnotation
    public object Delta : SealedState()
}
