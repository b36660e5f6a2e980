/*
 * Holds one shared composable lambda whose body never emits any UI; at most it lets the composer
 * skip its group.
 */
package de.talvovio.meincongstar.core.ui.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {

    object TalvovioProgressDialogKt {

        @Suppress("ObjectLiteralToLambda")
        val progressDialogContent: ComposableLambda = composableLambdaInstance(
            -975074711,
            false,
            object : Function2<Composer, Int, Unit> {
                override fun invoke(op: Composer, lastChange: Int): Unit {
                    // The group is skipped only when the masked change bits equal 0b0010 and the
                    // composer is skipping; otherwise the empty branch runs.
                    if (lastChange and 0b1011 != 0b0010 || !op.skipping) {
                    } else {
                        op.skipToGroupEnd()
                    }
                }
            }
        )
    }
}
