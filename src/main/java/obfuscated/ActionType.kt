/*
 * A sealed set of exactly two singleton actions: Validate and Request.
 */
package obfuscated

@DataClassAnnotation
public sealed class ActionType {
    @DataClassAnnotation
    public data object Validate : ActionType()

    @DataClassAnnotation
    public data object Request : ActionType()
}
