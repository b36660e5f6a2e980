/*
 * Composes a spacer and then an outlined button that shows contactItem.buttonText with a telephony
 * icon, driving the Composer passed to invoke directly. Clicking the button runs an
 * ActionDispatcher3 built from actions and contactItem, and the whole body is skipped when the
 * change bits allow.
 */
package obfuscated

import de.talvovio.meincongstar.core.ui.components.fairtheme.button.ButtonIconAlignment

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R
import kotlin.jvm.functions.Function2

internal class RelocationInfoButton(
    val contactItem: RelocationState,
    val actions: RelocationActions
) : Function2<Composer, Int, Unit> {
    override fun invoke(value: Composer, value2: Int) {
        // Draws unless the masked change bits equal 0b0010 while the composer is skipping. For
        // example, value2 = 2 skips, but value2 = 3 masks to 3 and draws.
        if ((value2 and 0b1011) != 0b0010 || !value.skipping) {
            SpacerBox(
                value,
                modifier = Modifier.height(AppTheme.dimens.sectionSpacing)
            )
            // The click handler is remembered and only rebuilt when its inputs change
            value.startReplaceGroup(-1571243277)
            // Boolean or does not short-circuit, so both changed checks run on every pass and a
            // change in either one rebuilds the handler.
            val onClick = value.cache(value.changed(actions) or value.changed(contactItem)) {
                ActionDispatcher3(26, actions, contactItem)
            }
            // Must pair with the startReplaceGroup call above.
            value.endReplaceGroup()
            FairThemeButtons.buttonLayout(
                text = contactItem.buttonText,
                contentDescription = "change contact data relocation info button text",
                style = ButtonStyle2.OUTLINED,
                size = ButtonSize.MEDIUM,
                onClick = onClick,
                iconConfig = ButtonIconConfig(
                    icon = R.drawable.ic_consumption_telephony,
                    alignment = ButtonIconAlignment.BEFORE_TEXT
                ),
                composer = value,
                changed = 199728
            )
        } else {
            // Keeps the previously composed spacer and button as they are.
            value.skipToGroupEnd()
        }
    }
}
