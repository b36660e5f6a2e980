/*
 * Lazy-list item that shows a tagged info text stating the direct-debit top-up amount, formatted
 * from the captured DirectDebitTopUp.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class DirectDebitInfoItem(val topUp: DirectDebitTopUp) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, intValue: Int) {
        // The item is drawn unless the masked change flags equal 16 while the composer is
        // skipping; in that case the whole group is skipped.
        if (((intValue and 81) xor 16) != 0 || !composer.skipping) {
            var modifier = Modifier.testTag("top up direct debit info")
            // The amount is passed as its toString text, which is the only argument to the
            // formatted string resource.
            val s = StringResources.stringResource(de.talvovio.meincongstar.R.string.top_up_direct_debit_legila_succeeded_description, 
                arrayOf<Any?>(topUp.amount.toString()), composer)
            var textStyle = AppDimens.typography.infoStyle.copy(color = AppDimens.colors.secondaryText)
            AppText.text(s, modifier, textStyle, null, null, null, 0, 0, 0, 0, composer, 48, 1016)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
