/*
 * Holds one stored composable lambda that draws a Toolbar titled with the book_sim_card_title
 * string resource, kept as a single reusable value.
 */
package de.talvovio.meincongstar.features.simcard.book.confirmationcode

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar

internal object ComposableSingletons {

    internal object RequestConfirmationCodeViewKt {

        val `lambda-1`: @Composable () -> Unit = {
            Toolbar(titleResId = R.string.book_sim_card_title)
        }
    }
}
