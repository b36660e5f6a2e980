/*
 * Draws the manage screen from the view model's uiState and simCardHeader flows and sends every
 * user action to handleEvent. The menu lists the primary and then the secondary entries in one
 * scrolling column, and each entry builds its event with the current context when tapped. Two
 * dialogs sit outside the Scaffold: the termination confirmation, shown while confirmMessage is
 * set, and a general dialog driven by dialogState, whose buttons send their own actions back as
 * events.
 */
package de.talvovio.meincongstar.features.simcard.manage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.MainTheme as Theme
import de.talvovio.meincongstar.core.ui.headlineText as headlineStyle

/** The manage screen: the card's header, label and number, its menu entries, and the termination confirmation. */
@Composable
internal fun ManageSimCardView(viewModel: ManageSimCardViewModel) {
    // Reading value here recomposes the view on every new state.
    val uiState = viewModel.uiState.collectAsState().value
    // The header is optional; nothing is drawn for null.
    val header = viewModel.simCardHeader.collectAsState().value
    // A method reference, handed to every click handler below.
    val onEvent = viewModel::handleEvent
    // Taken during composition and captured by the click lambdas that need a Context.
    val context = LocalContext.current
    val margin = dimensionResource(R.dimen.default_horizontal_margin)

    Theme {
        Scaffold(
            modifier = Modifier.fillMaxSize().testTag("manage sim card root"),
            topBar = ManageSimCardViewSingletons.manageSimCardLambda,
        ) { padding ->
            Column(
                Modifier.padding(padding).padding(margin).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.default_horizontal_half_margin)),
            ) {
                header?.let { Text(it, Modifier.testTag("manage sim card header"), style = MaterialTheme.typography.headlineStyle) }
                uiState.simCard?.let { simCard ->
                    Text(simCard.label, Modifier.testTag("manage sim card label"))
                    Text(simCard.phoneNumber, Modifier.testTag("manage sim card number"))
                }
                // The spinner appears above the menu, not in place of it.
                if (uiState.loading) CircularProgressIndicator()
                (uiState.primaryMenuItems + uiState.secondaryMenuItems).forEach { item ->
                    TextButton(onClick = { onEvent(item.event(context)) }, modifier = Modifier.testTag("manage sim card menu ${item.name}")) {
                        // title is a string resource id.
                        Text(stringResource(item.title))
                    }
                }
            }
        }
        // Dismissing outside the dialog counts as cancelling the termination.
        uiState.confirmMessage?.let { message ->
            AlertDialog(
                onDismissRequest = { onEvent(HeadingSizes.CancelTermination) },
                text = { Text(message) },
                confirmButton = {
                    TextButton(onClick = { onEvent(HeadingSizes.ConfirmTermination) }) { Text(stringResource(R.string.confirm_multisim_termination_button)) }
                },
                dismissButton = {
                    TextButton(onClick = { onEvent(HeadingSizes.CancelTermination) }) { Text(stringResource(R.string.confirm_multisim_termination_cancel)) }
                },
            )
        }
        // A missing message falls back to the generic error text, and a missing button is left
        // out. A button without text gets the standard positive or negative label, and each button
        // sends its own action.
        uiState.dialogState?.let { dialog ->
            AlertDialog(
                onDismissRequest = { onEvent(HeadingSizes.DismissDialog) },
                text = { Text(stringResource(dialog.message ?: R.string.error_generic_msg)) },
                confirmButton = {
                    dialog.positiveButton?.let { button ->
                        TextButton(onClick = { onEvent(button.action) }) { Text(stringResource(button.textRes ?: R.string.dialog_positive)) }
                    }
                },
                dismissButton = {
                    dialog.negativeButton?.let { button ->
                        TextButton(onClick = { onEvent(button.action) }) { Text(stringResource(button.textRes ?: R.string.dialog_negative)) }
                    }
                },
            )
        }
    }
}
