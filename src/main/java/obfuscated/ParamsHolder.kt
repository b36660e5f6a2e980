/*
 * Holds optional theme parameters and builds ResolvedParams from them, using explicit arguments
 * first and otherwise reading the color scheme and shapes from the stored schemes' current state.
 */
package obfuscated

class ParamsHolder(
    val lightScheme: ThemeParam?,
    val darkScheme: ThemeParam?,
    val typography: ThemeParam?,
    val shapes: ThemeParam?,
    val colors: ThemeParam?,
    val motion: ThemeParam?
) {

    fun resolve(
        colors: ThemeColorScheme? = null,
        shapes: ThemeShapes? = null,
        scheme: String? = null
    ): ResolvedParams {
        return ResolvedParams(
            scheme = scheme,
            colors = colors ?: (darkScheme?.state?.value as ThemeStates.DarkState?)?.colorScheme(),
            shapes = shapes ?: (lightScheme?.state?.value as ThemeStates.LightState?)?.shapes()
        )
    }

    companion object {
        val EMPTY = ParamsHolder(null, null, null, null, null, null)
    }
}
