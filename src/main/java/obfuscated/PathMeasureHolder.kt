package obfuscated

import android.graphics.PathMeasure
import androidx.compose.runtime.Immutable

/**
 * Groups a source path, its measure and a target path so they can be reused together.
 * Each holder gets its own paths and measure.
 */
@Immutable
internal class PathMeasureHolder(
    val originalPath: PathHandle = createPath(),
    val pathMeasure: MeasureWrapper = MeasureWrapper(PathMeasure()),
    val extractedPath: PathHandle = createPath()
) {
    // The int argument is not used.
    /**
     * Delegates with the defaults, so both constructors build the same three objects.
     */
    constructor(i: Int) : this()
}
