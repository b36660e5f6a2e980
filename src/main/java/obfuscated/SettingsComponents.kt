package obfuscated

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import de.talvovio.meincongstar.core.ui.components.fairtheme.dialog.FairThemeDialog

/**
 * The parts the push settings view (features/settings/pushsettings/PushSettingsView) is drawn
 * with, under the names it calls them by: the fair theme's screen, card and dialog, a text in a
 * weight variant, and a string resource.
 */

/** A settings screen's frame: the fair theme around its content. */
@Composable
fun SettingsScreenContainer(content: @Composable () -> Unit) = FairScreen(content)

/** One settings card: the app's card with its content padded. */
@Composable
fun SettingsCard(content: @Composable () -> Unit) =
    AppCard(contentPadding = PaddingValues(AppTheme.spacing.cardPadding), content = content)

/**
 * A dialog with [message] under its title, a confirm button and the cancel button; cancelling,
 * and (when [dismissible]) back or a tap outside, call [onDismiss].
 */
@Composable
fun ConfirmationDialog(
    message: String,
    @StringRes titleResId: Int,
    @StringRes confirmButtonResId: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    dismissible: Boolean,
) = FairThemeDialog(
    text = message,
    title = titleResId,
    confirmTextId = confirmButtonResId,
    onConfirm = onConfirm,
    onCancel = onDismiss,
    onDismiss = onDismiss,
    cancelable = dismissible,
)

/** A text's weight: [TextVariant.defaults] holds the variants (regular). */
class TextVariant private constructor(val fontWeight: FontWeight) {
    class Defaults internal constructor() {
        val regular = TextVariant(FontWeight.Normal)
    }

    companion object {
        val defaults = Defaults()
    }
}

/** [text] in [style], set in the weight of [variant]. */
@Composable
fun Text(text: String, style: TextStyle, variant: TextVariant) =
    androidx.compose.material.Text(text = text, style = style.copy(fontWeight = variant.fontWeight))

/** The string resource [id] in the current configuration's language. */
@Composable
fun localizedString(@StringRes id: Int): String = stringResource(id)
