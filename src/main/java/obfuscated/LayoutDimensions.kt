/*
 * Holds layout sizes read once at construction. baseSize comes from Dimens, the two gaps from the
 * theme's small and medium spacing, and all four paddings from its large spacing.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.Dimens

@AnnotationC
public class LayoutDimensions {
    @JvmField
    public val baseSize: Float = Dimens.baseSize

    @JvmField
    val smallGap: Float

    @JvmField
    val mediumGap: Float

    @JvmField
    val paddingStart: Float

    @JvmField
    val paddingTop: Float

    @JvmField
    val paddingEnd: Float

    @JvmField
    val paddingBottom: Float

    /**
     * The values are read into fields here, so later changes to AppTheme.spacing don't reach an
     * existing instance.
     */
    init {
        val spacing = AppTheme.spacing
        smallGap = spacing.small
        mediumGap = spacing.medium
        paddingStart = spacing.large
        paddingTop = spacing.large
        paddingEnd = spacing.large
        paddingBottom = spacing.large
    }
}
