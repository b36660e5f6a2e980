/*
 * Shows the communication consent screen. The screen hosts CommunicationSettingsView, which
 * renders the selected consent version's entries, their switches or the advertising revoke link,
 * the action buttons and an error dialog. The edit mode lives only in the composable and flips on
 * each ToggleEditMode event from the view model. The version, permissions and dialog come from the
 * view model's state flows. Every click on a switch, button, revoke text or dialog button is sent
 * back to the view model.
 */
package de.talvovio.meincongstar.features.settings.communication

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.DialogState
import obfuscated.VerticalSpacer

/**
 * Route "communication_settings" (deep link COMMUNICATION_PREFERENCES): the sections of the consent
 * version the customer agreed to, each channel with its switch. "Change" turns the edit mode on,
 * where the switches start off and are saved as the new consent.
 */
class CommunicationSettingsScreen(arguments: Bundle) : BaseScreen(arguments) {

    private val viewModel: CommunicationSettingsViewModel by viewModels()

    override fun onCreateView(savedInstanceState: Bundle?): View = composeView {
        CommunicationSettingsView(viewModel)
    }
}

@Composable
fun CommunicationSettingsView(viewModel: CommunicationSettingsViewModel) {
    // Kept with remember only, so it starts off again whenever the composition is created anew.
    var isEditMode by remember { mutableStateOf(false) }
    // Keyed on the view model, so the collector restarts only for a different instance. Each
    // ToggleEditMode flips the mode, and other events are ignored here.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            if (event == CommunicationSettingsViewModel.ViewEvent.ToggleEditMode) isEditMode = !isEditMode
        }
    }
    // Each collected flow recomposes the view when it changes.
    val version by viewModel.selectedVersion.collectAsState()
    val permissions by viewModel.permissionsState.collectAsState()
    val dialog by viewModel.dialogState.collectAsState()
    val spacing = AppTheme.spacing

    // The whole column scrolls so long consent texts fit; the dialog is drawn outside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = spacing.screenPadding, vertical = spacing.itemSpacing)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            stringResource(R.string.communication_settings_title),
            style = AppTheme.typography.title.copy(color = AppColors.palette.toolbarText),
        )
        // With a null version or null entries, only the title and the buttons are shown.
        version?.entries?.forEach { entry ->
            VerticalSpacer(spacing.itemSpacing)
            entry.title?.let { Text(it, style = AppTheme.typography.title) }
            entry.text?.let { text ->
                // The advertising objection's text is its revoke link; it is sent at once.
                if (entry.key == "UWG" && !isEditMode) {
                    // The revoke click is only wired outside edit mode; in edit mode the same text
                    // is plain.
                    Text(text, Modifier.clickable { viewModel.onRevokeClick() }.testTag("revoke advertising"))
                } else {
                    Text(text)
                }
            }
            // The entry's label serves as the permission key for the switch lookup and for
            // onCheckedChange. For example, in edit mode, permissions [{key "email", enabled
            // true}] check the "email" switch, and a label with no match stays unchecked.
            val permission = entry.label
            // Advertising entries never get a switch, even in edit mode.
            if (entry.key == "UWG") {
                // After a revoke the entry's label tells that the change is saved.
                permission?.let { Text(it, Modifier.testTag("revoke info")) }
            } else if (permission != null) {
                // Outside the edit mode the switch shows the agreed consent; in it, the one to save.
                val checked = if (isEditMode) permissions.any { it.key == permission && it.enabled } else entry.selected
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // Falls back to the permission key when the entry has no title.
                    Text(entry.title ?: permission, Modifier.weight(1f))
                    // Disabled outside edit mode, so onCheckedChange can only fire while editing.
                    Switch(
                        checked = checked,
                        onCheckedChange = { viewModel.onCheckedChange(permission, it) },
                        modifier = Modifier.testTag("$permission switch"),
                        enabled = isEditMode,
                    )
                }
            }
        }
        VerticalSpacer(spacing.itemSpacing)
        // Save and cancel replace the change button only in edit mode. None of these buttons flips
        // isEditMode itself; that waits for the view model's ToggleEditMode event.
        if (isEditMode) {
            Button(onClick = viewModel::onSaveClick, modifier = Modifier.fillMaxWidth().testTag("save settings button")) {
                Text(stringResource(R.string.communication_settings_save_button))
            }
            OutlinedButton(onClick = viewModel::onCancelClick, modifier = Modifier.fillMaxWidth().testTag("cancel settings button")) {
                Text(stringResource(R.string.communication_settings_cancel_button))
            }
        } else {
            Button(onClick = viewModel::onChangeClick, modifier = Modifier.fillMaxWidth().testTag("change settings button")) {
                Text(stringResource(R.string.communication_settings_change_button))
            }
        }
    }

    (dialog as? DialogState.Dialog<*>)?.let { shown ->
        val primary = shown.primary.action as DialogAirship
        // Both button actions are cast to DialogAirship, so only dialogs built with DialogAirship
        // actions may be shown here.
        val secondary = shown.secondary.action as DialogAirship
        // onDismissRequest does nothing, so back presses and outside taps leave the dialog open;
        // only its two buttons act.
        AlertDialog(
            onDismissRequest = {},
            text = { Text(stringResource(shown.label)) },
            confirmButton = {
                TextButton(onClick = { viewModel.onDialogAction(primary) }, modifier = Modifier.testTag("dialog $primary")) {
                    // The button text comes from labelOf for the action, not from the dialog
                    // state.
                    Text(stringResource(labelOf(primary)))
                }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onDialogAction(secondary) }, modifier = Modifier.testTag("dialog $secondary")) {
                    Text(stringResource(labelOf(secondary)))
                }
            },
        )
    }
}

/** A dialog button's default text: retry, leave or close, or confirm. */
private fun labelOf(action: DialogAirship) = when (action) {
    // As an expression body without else, this when must cover every DialogAirship value, so a new
    // value needs a label before the code compiles.
    DialogAirship.Retry, DialogAirship.RetryRevoke -> R.string.dialog_retry
    // Cancel and Close share the negative text.
    DialogAirship.Cancel, DialogAirship.Close -> R.string.dialog_negative
    DialogAirship.Confirm -> R.string.dialog_positive
}
