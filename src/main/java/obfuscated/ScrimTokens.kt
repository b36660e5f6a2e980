/*
 * Token set object exposing a single color role, the scrim role.
 */
package obfuscated

@TokenSet
object ScrimTokens {
    val b: ColorRole = ColorRole.Scrim
}
