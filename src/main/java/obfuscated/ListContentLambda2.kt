package obfuscated

import androidx.compose.runtime.Composer

/**
 * Composable lambda that passes the collected items to the content lambda.
 */
internal class ListContentLambda2(
    val content: ComposeState,
    val items: ArrayList<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Runs the content unless the changed bits allow skipping, and the low bit is passed along
        // to tell the composer whether to force this run.
        if (composer.F(intValue and 1, (intValue and 3) != 2)) {
            content.invoke(items, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
