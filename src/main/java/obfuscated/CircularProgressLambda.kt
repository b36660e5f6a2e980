/*
 * Holds the arguments of one LinearProgressBar call and repeats that call when invoked with a
 * Composer, ignoring the Int argument; the stored changed value gets its lowest bit set and passes
 * through ComposeBits.updateChangedFlags first.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class CircularProgressLambda(
    private val progress: Float,
    private val strokeCap: Int,
    private val changed: Int,
    private val defaultBits: Int,
    private val color: Long,
    private val trackColor: Long,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        LinearProgressBar(
            progress,
            strokeCap,
            ComposeBits.updateChangedFlags(changed or 1),
            defaultBits,
            color,
            trackColor,
            composer,
            modifier
        )
    }
}
