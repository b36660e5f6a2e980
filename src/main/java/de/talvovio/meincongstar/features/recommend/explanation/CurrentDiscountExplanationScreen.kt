/*
 * Shows the current-discount explanation as a screen. When shown, it sends a view tracking event.
 * Its Compose content takes all of its UI state from the screen's arguments bundle.
 */
package de.talvovio.meincongstar.features.recommend.explanation

import android.os.Bundle
import android.view.View
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.CurrentDiscountUiState
import obfuscated.FormattedPrice

class CurrentDiscountExplanationScreen(
    bundle: Bundle,
) : BaseScreen(bundle) {

    override fun onShow() {
        // Sends the view event with a fixed list of three content group strings and no other data.
        tracking.trackViewEvent(
            contentGroups = listOf("mgm", "uebersicht", "aktuelle-tarifkosten")
        )
    }

    override fun onCreateView(bundle: Bundle?): View = composeView {
        // Each missing argument falls back to an empty value (empty list, default FormattedPrice,
        // empty string), so none of the three reaches the UI state as null.
        val bullets: List<String> = arguments.getStringArrayList("arg_bullets") ?: emptyList()
        val formattedPrice = arguments.getParcelable<FormattedPrice>("arg_formatted_price") ?: FormattedPrice()
        val currentTariff = arguments.getString("arg_current_tariff") ?: ""

        CurrentDiscountExplanationView(
            uiState = CurrentDiscountUiState(
                formattedPrice = formattedPrice,
                currentTariff = currentTariff,
                bullets = bullets,
            )
        )
    }
}
