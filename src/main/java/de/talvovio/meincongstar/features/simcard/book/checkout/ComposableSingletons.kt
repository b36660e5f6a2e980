/*
 * Keeps one composable lambda that draws the toolbar with the SIM card booking title, so the view
 * reuses it instead of creating it again.
 */
package de.talvovio.meincongstar.features.simcard.book.checkout

import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar as ToolbarWithTitleRes

object ComposableSingletons {

	object BookSimCardCheckoutViewKt {

		val toolbarTitle: @Composable () -> Unit = {
			ToolbarWithTitleRes(R.string.book_sim_card_title)
		}
	}
}
