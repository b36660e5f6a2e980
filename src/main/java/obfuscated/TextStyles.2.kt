package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R

object TextStyles {
    /**
     * The label is resolved from resources at composition time, so it follows the current
     * configuration.
     */
    val LabelContent: @Composable (() -> Unit) =
        {
            SpecificationLabel(stringResource(R.string.hotline_card_specification_label))
        }
}
