package obfuscated

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Sets the content description from the accessibility description of the state.
 *
 * @param viewModel the view model to get the state from
 * @param context the context used to format the description
 */
internal class ContentDescriptionSemantics(val viewModel: FairPriceViewModel, val context: Context) :
    Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Reads the state when semantics are built, so a null description from expandAbbreviations
     * becomes an empty content description instead of failing.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val state = viewModel.state
        val rawTextDescription = state.accessibilityDescription
        val textDescription = expandAbbreviations(context, rawTextDescription) ?: ""
        semantics.contentDescription = textDescription
    }
}
