/*
 * Composable lambda that renders one contract-details entry together with its action handler.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function1

internal class ContentWrapper2(
    private val item: ContractDetailsItem.Entry,
    private val onAction: Function1<*, *>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        // Renders unless the changed bits show no input changed and the composer allows skipping;
        // in that case the group is skipped.
        if ((i and 0xb) != 2 || !composer.skipping) {
            ContractDetailsCardKt.render(
                this.item,
                this.onAction,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
