package obfuscated

import androidx.compose.ui.graphics.c
import kotlin.jvm.internal.Lambda

/**
 * Draws the diamond path with the destination brush, then again with the source brush
 * in the blend mode chosen by the color model.
 */
internal class `DiamondPathBrushDrawer`(
    internal val diamondPath: CN5,
    internal val brushDest: BrushSet,
    internal val brushSrc: BrushSet,
    internal val colorModel: ColorModel
) : Lambda<Unit>(1), Function1<Defaults, Unit> {
    override fun invoke(scope: Defaults) {
        // The destination brush is painted first with the default blend mode, so the source pass
        // has something to blend with.
        Defaults.A0(
            scope,
            diamondPath,
            brushDest,
            0.0f,
            null,
            null,
            0,
            60
        )
        // The source pass picks one blend mode for HSV and another for every other color model.
        Defaults.A0(
            scope,
            diamondPath,
            brushSrc,
            0.0f,
            null,
            null,
            if (colorModel == ColorModel.HSV) c.y else c.p,
            28
        )
    }
}
