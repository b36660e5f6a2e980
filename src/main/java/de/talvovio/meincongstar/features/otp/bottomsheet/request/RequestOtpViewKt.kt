/*
 * Renders the screen for requesting a one-time code and sends the user's taps back to a view model
 * as RequestOtpEvent values. RequestOtpView gets RequestOtpViewModel from LocalViewModelOwner,
 * collects its state with lifecycle awareness and passes the current value and vm::handleEvent to
 * RequestOtpContent. RequestOtpContent reads only that state and that callback. It shows a title
 * and an explanation, then either the single target as text or a tappable card for each target.
 * The nullable remainingSeconds controls the countdown text, the label and enabled state of the
 * request button, and whether the enter-code button appears.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet.request

import android.annotation.SuppressLint

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButtonStyle
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.ForwardingCard
import de.talvovio.meincongstar.features.otp.displayText

import obfuscated.CardSemantics
import obfuscated.FairTheme
import obfuscated.LifecycleEffect
import obfuscated.LocalViewModelOwner
import obfuscated.RequestOtpUiState

@Composable
fun RequestOtpView() {
    // The model is looked up by its class through the current LocalViewModelOwner, with null
    // passed for the remaining arguments, and is read through a delegated property.
    val vm: RequestOtpViewModel by LocalViewModelOwner.current.viewModel(RequestOtpViewModel::class, null) { null }
    // By default, collectAsStateWithLifecycle collects only while the lifecycle is at least
    // STARTED, and each new value triggers recomposition.
    val state = vm.state.collectAsStateWithLifecycle()
    LifecycleEffect(Lifecycle.Event.ON_RESUME) { vm }

    // RequestOtpContent depends only on these two arguments, so it can be driven by any
    // RequestOtpUiState and any event callback.
    RequestOtpContent(state.value, vm::handleEvent)
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun RequestOtpContent(
    state: RequestOtpUiState,
    handleEvent: (RequestOtpEvent) -> Unit,
) {
    // ProgressLayout gets the same handleEvent as the buttons below, so any events it sends go
    // down the same path to the view model.
    ProgressLayout(
        state = state.dismissState,
        onEvent = handleEvent,
    ) {
        // Modifier order matters here: padding comes before verticalScroll, so the content scrolls
        // inside the padded area, and animateContentSize smooths size changes when rows such as
        // the countdown or the enter-code button appear or disappear.
        Column(
            modifier =
                Modifier
                    .animateContentSize()
                    .padding(FairTheme.spacing.small)
                    .testTag("otp request screen")
                    .verticalScroll(rememberScrollState()),
        ) {
            // The heading semantics let accessibility services jump to this title as a heading.
            Text(
                modifier =
                    Modifier
                        .semantics { heading() }
                        .testTag("otp request title"),
                text = stringResource(R.string.fair_request_otp_title),
                style =
                    FairTheme.typographyPreset.bodyLarge.copy(
                        color = FairTheme.colors.textPrimary,
                    ),
            )
            Text(
                text = state.explanation,
                style =
                    FairTheme.typographyPreset.bodyMedium
                        .copy(color = FairTheme.colors.textSecondary),
                modifier =
                    Modifier
                        .padding(top = FairTheme.spacing.xs)
                        .testTag("otp request explanation"),
            )

            // Inside run, size, get and forEachIndexed refer to state.targets. Exactly one target
            // is shown as plain text. Any other count goes to the card list, so an empty list
            // draws an empty column, and three targets draw cards with indexes 0 to 2.
            state.targets.run {
                if (size == 1) {
                    Text(
                        text = get(0).displayText(),
                        style =
                            FairTheme.typographyPreset.bodyMediumSemibold
                                .copy(
                                    color = FairTheme.colors.textSecondary,
                                ),
                        modifier =
                            Modifier
                                .padding(top = FairTheme.spacing.medium)
                                .testTag(
                                    "otp request code target",
                                ),
                    )
                } else {
                    Column(
                        modifier =
                            Modifier
                                .padding(top = FairTheme.spacing.xxxs),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // A spacer comes before every card, including the first. The index is put
                        // into the test tags, so the second card's title tag is "msisdn selection
                        // otp item 1 title".
                        forEachIndexed { index, msisdn ->
                            Spacer(modifier = Modifier.height(FairTheme.spacing.xs))
                            ForwardingCard(
                                title = msisdn.displayText(),
                                semantics =
                                    CardSemantics(
                                        title = "msisdn selection otp item $index title",
                                        description = "msisdn selection otp item $index text",
                                        icon = "msisdn selection otp item $index icon",
                                    ),
                            ) {
                                // Tapping a card sends that card's own target. The primary button
                                // sends the same event type in the single-target case.
                                handleEvent(RequestOtpEvent.TappedMsisdnSelectionEntry(msisdn))
                            }
                        }
                    }
                }
            }

            // A null remainingSeconds means no countdown. In that case timerText stays null and
            // the request button below is enabled.
            val seconds = state.remainingSeconds
            val timerText =
                if (seconds == null) {
                    null
                } else {
                    // The first toInt() picks the plural form and the second fills in the number,
                    // so 1 and 30 can use different wordings.
                    pluralStringResource(
                        R.plurals.request_confirmation_code_timer,
                        seconds.toInt(),
                        seconds.toInt(),
                    )
                }

            // The countdown text and the request button appear only when there is exactly one
            // target. With several targets, the cards do the requesting and no countdown text is
            // shown.
            if (state.targets.size == 1) {
                if (timerText != null) {
                    Text(
                        text = timerText,
                        modifier =
                            Modifier
                                .padding(
                                    top = FairTheme.spacing.medium,
                                ).testTag("otp countdown"),
                        style =
                            FairTheme.typographyPreset.bodyMedium
                                .copy(
                                    color = FairTheme.colors.textSecondary,
                                ),
                    )
                }
                // The button is disabled while a countdown runs. For example, remainingSeconds =
                // 42 gives a disabled button labelled request_another_confirmation_code_title, and
                // null gives an enabled button labelled fair_request_confirmation_code.
                PrimaryButton(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = FairTheme.spacing.medium),
                    testTag = "otp request button",
                    textId =
                        if (timerText == null) {
                            R.string.fair_request_confirmation_code
                        } else {
                            R.string.request_another_confirmation_code_title
                        },
                    isEnabled = timerText == null,
                ) {
                    // With a single target the code is requested for that one directly
                    handleEvent(RequestOtpEvent.TappedMsisdnSelectionEntry(state.targets[0]))
                }
            }

            // This check does not look at the number of targets, so with several targets the
            // enter-code button can appear even though the countdown text is hidden.
            if (timerText != null) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                ) {
                    SecondaryButton(
                        modifier =
                            Modifier
                                .padding(top = FairTheme.spacing.xxs),
                        testTag = "otp request enter code button",
                        text = stringResource(R.string.enter_received_confirmation_code),
                        buttonStyle = SecondaryButtonStyle.PRIMARY,
                    ) {
                        // TappedEnterCode has no arguments, so the view model decides what to do
                        // with it.
                        handleEvent(RequestOtpEvent.TappedEnterCode)
                    }
                }
            }

        }
    }
}
