package obfuscated

import android.graphics.PathMeasure

/**
 * Groups a source path, its measure and a target path so they can be reused together.
 */
internal class PathMeasureHolder(
    val originalPath: PathHandle = createPath(),
    val pathMeasure: MeasureWrapper = MeasureWrapper(PathMeasure()),
    val extractedPath: PathHandle = createPath()
)
