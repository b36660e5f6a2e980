/*
 * Sets the accessibility semantics of one option card: the RadioButton role, the selected state
 * taken from data, and one combined content description.
 */
package de.talvovio.meincongstar.core.ui.components

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import obfuscated.SelectionBoxOptionData
import obfuscated.localized

/**
 * Descriptor of the semantics of option.
 *
 * @property data of the described option
 */
class SemanticsDescriptor(
    private val data: SelectionBoxOptionData,
    private val context: Context
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.role = Role.RadioButton
        semantics.selected = data.selected
        // Null parts become empty strings but keep their separators. For example, label "Basic"
        // with every other part null gives "Basic, , , ".
        val subtitle = localized(context, data.subtitle) ?: ""
        val description = data.description ?: ""
        val value = data.value ?: ""
        semantics.contentDescription =
            "${data.label}, $subtitle, $description, $value"
    }
}
