/*
 * Holds reusable composable lambdas for the bills card: the first only skips its group when the
 * composer allows, and the second shows BillsCardText.
 */
package de.talvovio.meincongstar.features.bills.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsBillsCard {
    val `lambda-1` = composableLambdaInstance(-1275917676, false) { composer: Composer, changed: Int ->
        if ((changed and 0x0000000b) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    val `lambda-2`: @Composable () -> Unit = {
        BillsCardText("")
    }
}
