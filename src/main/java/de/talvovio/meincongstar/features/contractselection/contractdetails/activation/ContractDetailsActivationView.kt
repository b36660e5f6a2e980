/*
 * Builds an eSIM activation screen in Compose from a view model's state. The entry composable gets
 * the view model, collects its uiState and nextAction flows, and sends screen events back through
 * handleEvent. When nextAction becomes Launch, a launched effect starts the view model's eSIM
 * intent for a result and sets nextAction back to Idle. The returned result goes to
 * onEsimActivationResult. The other composables render the loaded state and the text blocks of the
 * "what you need" section.
 */
package de.talvovio.meincongstar.features.contractselection.contractdetails.activation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import kotlinx.collections.immutable.toImmutableList
import obfuscated.ActivationUiState
import obfuscated.AppStyles
import obfuscated.AppTheme
import obfuscated.BillsScaffold
import obfuscated.LocalViewModelOwner
import obfuscated.TextList
import obfuscated.TextListItem

@Composable
fun ContractDetailsActivationView() {
    // The view model is looked up through the owner taken from the composition local, and
    // NullSupplier supplies no parameters for the lookup.
    val activationViewModel by LocalViewModelOwner.current.lazyViewModel(
        ActivationViewModel::class,
        null,
        NullSupplier
    )

    val uiState by activationViewModel.uiState.collectAsStateWithLifecycle()
    // nextAction is read here and written in the effect below, so it works as a one-shot command
    // shared by the view and the view model.
    val nextAction by activationViewModel.nextAction.collectAsStateWithLifecycle()

    // The launcher is registered during composition, so it exists before the effect calls launch
    // on it.
    val esimActivationResultLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        activationViewModel.onEsimActivationResult(it)
    }
    // The effect is keyed on nextAction, so it restarts only when that value changes;
    // recomposition alone does not launch the intent again.
    LaunchedEffect(nextAction) {
        when (nextAction) {
            ActivationViewModel.NextAction.Launch -> {
                esimActivationResultLauncher.launch(activationViewModel.esimActivation.esimIntent)

                // Resetting to Idle right after launching means a later Launch is a new change of
                // the key and fires the effect again. If the value stayed at Launch, a second
                // request would leave the key unchanged and nothing would launch.
                activationViewModel.nextAction.value = ActivationViewModel.NextAction.Idle
            }

            ActivationViewModel.NextAction.Idle -> Unit
        }
    }

    // The bound reference to handleEvent is the single path for every screen event.
    ActivationContent(uiState, activationViewModel::handleEvent)
}

@Composable
fun ActivationContent(
    uiState: ActivationUiState,
    onEvent: (ContractDetailsActivationViewEvent) -> Unit
) {
    with(uiState) {
        // The scaffold and screen content are composed only once isLoading is false; otherwise
        // this composable emits nothing.
        if (!isLoading) {
            AppTheme {
                BillsScaffold(
                    screen = screen,
                    onEvent = onEvent
                ) {
                    ActivationScreenContent(uiState, onEvent)
                }
            }
        }
    }
}

@Composable
fun ContractDetailsText(text: String?, modifier: Modifier) {
    // A null text emits nothing, so callers may pass optional strings directly.
    text?.let {
        Text(
            text = it,
            modifier = modifier.padding(vertical = AppStyles.spacing.small),
            style = AppStyles.typography.body.copy(color = AppStyles.colors.text)
        )
    }
}

@Composable
fun WhatYouNeedSection() {
    Column(
        modifier = Modifier.testTag("needed for activation block"),
        verticalArrangement = Arrangement.spacedBy(AppStyles.spacing.medium)
    ) {
        val header = stringResource(R.string.esim_contract_details_what_you_need_header)
        Text(
            text = header,
            modifier = Modifier
                .testTag("needed for activation title")
                .padding(bottom = AppStyles.spacing.medium),
            style = AppStyles.typography.body.copy(color = AppStyles.colors.text)
        )
        // Each subtitle becomes a one-item list mapped to a TextListItem with its own test tag, so
        // tests can find part 1 and part 2 separately.
        val subtitle1 =
            listOf(stringResource(R.string.esim_contract_details_what_you_need_subtitle_1))
                .map {
                    TextListItem(
                        it,
                        AppStyles.typography.body.copy(color = AppStyles.colors.text),
                        Modifier
                            .testTag("needed for activation description part 1")
                            .padding(horizontal = AppStyles.spacing.medium),
                        false
                    )
                }
        // The mapped items are converted to the immutable list type that TextList takes, with an
        // empty lambda as its first argument.
        TextList({}, subtitle1.toImmutableList())
        val subtitle2 =
            listOf(stringResource(R.string.esim_contract_details_what_you_need_subtitle_2))
                .map {
                    TextListItem(
                        it,
                        AppStyles.typography.body.copy(color = AppStyles.colors.text),
                        Modifier
                            .testTag("needed for activation description part 2")
                            .padding(horizontal = AppStyles.spacing.medium),
                        false
                    )
                }
        TextList({}, subtitle2.toImmutableList())
    }
}
