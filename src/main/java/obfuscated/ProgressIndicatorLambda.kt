/*
 * Composable lambda that reads the current progress state and passes it to the indicator layout,
 * unless the composer allows skipping this group.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ProgressIndicatorLambda(
    private val indicator: ComposeLayout,
    private val progress: ComposeState<Float>
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        // Reading progress.value here means a change in progress recomposes only this lambda.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            val progressValue = progress.value
            indicator.invoke(progressValue, p1, 0)
        } else {
            p1.skipToGroupEnd()
        }
    }
}
