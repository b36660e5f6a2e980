/*
 * Composable lambda that ignores its composer and change flags and hands the stored block to
 * BlockEffect.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class BlockContent(private val block: Function1<Continuation2<in Unit>, Any?>) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        BlockEffect(block)
    }
}
