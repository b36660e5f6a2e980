package obfuscated

import android.graphics.PathMeasure

// The int argument is not used.
@ImmutableMarker
internal class PathMeasureHolder(i: Int) {
    val path: GraphicsPath
    val pathMeasure: GraphicsPathMeasure
    val scratchPath: GraphicsPath

    /**
     * Delegates with zero, so both constructors build the same three objects.
     */
    constructor() : this(0)

    /**
     * Each holder gets its own paths and measure.
     */
    init {
        path = GraphicsPaths.create()
        pathMeasure = GraphicsPathMeasure(PathMeasure())
        scratchPath = GraphicsPaths.create()
    }
}
