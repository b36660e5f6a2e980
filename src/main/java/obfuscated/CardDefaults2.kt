/*
 * Holds paddings, sizes and icon-button colors for a card style. The init block builds the
 * paddings. cachedColors derives a color set from a scheme once and stores it on the scheme.
 * buildColors resolves caller colors against that cached set.
 */
package obfuscated

import androidx.compose.runtime.Composer

@GeneratedMarker
@DataClassAnnotation
object CardDefaults2 {
    val contentPadding: EdgePadding

    val compactPadding: EdgePadding

    val largeSize: Float = 58.0f

    val smallSize: Float = 40.0f

    val iconSpacing: Float

    init {
        val valueOf: Float = 24.0f
        val f = 8.0f
        contentPadding = EdgePadding(
            valueOf, f, valueOf, f
        )
        val valueOf1: Float = 16.0f
        EdgePadding(valueOf1, f, valueOf, f)
        val valueOf2: Float = 12.0f
        compactPadding = EdgePadding(
            valueOf2, f, valueOf2, f
        )
        EdgePadding(valueOf2, f, valueOf1, f)
        iconSpacing = f
    }

    fun cachedColors(scheme: AppColorScheme): IconButtonColorSet {
        val cached: IconButtonColorSet? = scheme.cachedIconButtonColors
        if (cached == null) {
            val transparent = ColorValue.Transparent
            val contentColor = SchemeColors.fromToken(scheme, IconTokens.contentColor)
            // The disabled content color is the token color at 38% alpha. Both container slots are
            // Transparent.
            val disabledContentColor =
                SchemeColors.fromToken(scheme, IconTokens.disabledContentColor).copy(alpha = 0.38f)
            return IconButtonColorSet(
                transparent, contentColor,
                transparent, disabledContentColor
            ).also { scheme.cachedIconButtonColors = it }
        } else {
            return cached
        }
    }

    fun buildColors(containerColor: ColorValue, contentColor: ColorValue, composer: Composer, i: Int): IconButtonColorSet {
        var container = containerColor
        // bit 0 of the mask marks a defaulted container color
        if ((i and 1) != 0) {
            container = ColorValue.Unspecified
        }
        val unspecified = ColorValue.Unspecified
        val cachedColors: IconButtonColorSet = cachedColors(ThemeAccess.colorScheme(composer))
        // Each slot takes the caller's color unless it is Unspecified, then falls back to the
        // cached set. unspecified is always Unspecified, so both disabled slots always come from
        // the cache. Example: a defaulted container with Red content gives a Transparent container
        // and Red content.
        return IconButtonColorSet(
            if (container == ColorValue.Unspecified) cachedColors.containerColor else container,
            if (contentColor != ColorValue.Unspecified) contentColor else cachedColors.contentColor,
            if (unspecified != ColorValue.Unspecified) unspecified else cachedColors.disabledContainerColor,
            if (unspecified == ColorValue.Unspecified) cachedColors.disabledContentColor else unspecified
        )
    }
}
