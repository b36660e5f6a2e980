/*
 * Screen that shows the eSIM error content for an ESimSettingsViewModel created through
 * SimCardsViewModelFactory. When hidden, it sends five tracking content groups in a fixed order,
 * the third built from the model's simId.
 */
package obfuscated

import android.os.Bundle
import androidx.compose.runtime.Composable
import de.talvovio.meincongstar.core.ui.AbstractScreen

@GeneratedMarker
@DataClassAnnotation
class SimCardsScreen(
    arguments: Bundle,
) : AbstractScreen(
    arguments,
    false,
    6,
) {
    val viewModel = createViewModel(
        ESimSettingsViewModel::class,
        null,
        SimCardsViewModelFactory,
    )

    @Composable
    override fun Content10() {
        ESimErrorScreen(viewModel.value)
    }

    override fun onHide() {
        val model = viewModel.value
        // For example, a simId of 7 gives "sim-verwalten-7".
        model.tracking.sendContentGroupsOnly(
            arrayListOf(
                "vertrag",
                "sim-karten-und-esim",
                "sim-verwalten-" + model.simId,
                "esim-aktivieren",
                "aktivierung-fehlgeschlagen",
            ),
        )
    }
}
