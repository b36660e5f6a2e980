/*
 * Builds a state transform that copies screen data with only enabled replaced.
 */
package obfuscated

internal fun enabledUpdate(enabled: Boolean): (ScreenState.Data) -> ScreenState.Data = {
    it.copy(enabled = enabled)
}
