/*
 * Captures every argument of one ChartRenderer.Path call, including the path data, fill and stroke
 * settings and trim values. The composition can then replay that call with a new Composer. Fill
 * and stroke may be null, while the path data and name are required.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class VectorPathLambda(
    private val `arg$pathData`: List<PathNode>,
    private val `arg$pathFillType`: Int,
    private val `arg$name`: String,
    private val `arg$fill`: BrushSet?,
    private val `arg$fillAlpha`: Float,
    private val `arg$stroke`: BrushSet?,
    private val `arg$strokeAlpha`: Float,
    private val `arg$strokeLineWidth`: Float,
    private val `arg$strokeLineCap`: Int,
    private val `arg$strokeLineJoin`: Int,
    private val `arg$strokeLineMiter`: Float,
    private val `arg$trimPathStart`: Float,
    private val `arg$trimPathEnd`: Float,
    private val `arg$trimPathOffset`: Float,
    private val `$changed`: Int,
    private val `$changed1`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Only the first changed word gets its lowest bit set before ChangedFlags.update. The second
     * goes through update unchanged, and the changed argument of invoke is not used.
     */
    override fun invoke(composer: Composer, changed: Int) {
        ChartRenderer.Path(
            `arg$pathData`,
            `arg$pathFillType`,
            `arg$name`,
            `arg$fill`,
            `arg$fillAlpha`,
            `arg$stroke`,
            `arg$strokeAlpha`,
            `arg$strokeLineWidth`,
            `arg$strokeLineCap`,
            `arg$strokeLineJoin`,
            `arg$strokeLineMiter`,
            `arg$trimPathStart`,
            `arg$trimPathEnd`,
            `arg$trimPathOffset`,
            composer,
            ChangedFlags.update(`$changed` or 1),
            ChangedFlags.update(`$changed1`),
            `$default`
        )
    }
}
