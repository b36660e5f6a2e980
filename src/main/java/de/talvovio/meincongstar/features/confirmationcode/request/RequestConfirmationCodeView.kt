/*
 * Renders the screen for requesting a confirmation code and forwards user actions as
 * RequestConfirmationCodeEvent values. The parameterless overload gets the view model through the
 * current fragment, collects its state and passes that state and the view model's handleEvent to
 * the second overload. The second overload draws everything from the given state. While
 * uiState.countdown is non-null, it shows a countdown, disables the primary request button with an
 * "another code" label and adds a button that leads to code entry.
 */
package de.talvovio.meincongstar.features.confirmationcode.request

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.LocalComponentFragment
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import de.talvovio.meincongstar.core.util.html.Html

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import obfuscated.RequestConfirmationCodeUiState

@Composable
fun RequestConfirmationCodeView() {
    // This overload needs LocalComponentFragment to be provided; the view model comes from that
    // fragment's viewModels delegate.
    val fragment = LocalComponentFragment.current
    val viewModel by fragment.viewModels<RequestConfirmationCodeViewModel>()
    // collectAsState makes this composable recompose each time the view model's uiState emits a
    // new value.
    val uiState by viewModel.uiState.collectAsState()

    // Everything visible is drawn by the second overload, which can be driven with any state and
    // handler.
    RequestConfirmationCodeView(
        uiState = uiState,
        eventHandler = viewModel::handleEvent
    )
}

@Composable
fun RequestConfirmationCodeView(
    uiState: RequestConfirmationCodeUiState,
    eventHandler: (RequestConfirmationCodeEvent) -> Unit
) {
    val msisdn = uiState.msisdn
    val email = uiState.email
    // This margin sets the gap between the column's children and, doubled, the extra space below
    // the second explanation.
    val baseMargin = dimensionResource(R.dimen.default_horizontal_margin)

    // A null countdown leaves countdownText null, which later enables the request button.
    // Otherwise the seconds value picks the plural form and also fills its placeholder, so 30
    // selects the form for 30 with 30 inserted.
    val countdownText = uiState.countdown?.let { seconds ->
        pluralStringResource(R.plurals.request_confirmation_code_timer, seconds, seconds)
    }

    ComposeMainTheme {
        Scaffold(
            Modifier.testTag("otp request screen"),
            topBar = {
                Toolbar(
                    title = uiState.toolbarTitle
                )
            }
        ) { _ ->
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colors.background
            ) {
                // ProgressLayout receives the dialog state and the same event handler, and wraps
                // all of the form content below.
                ProgressLayout(state = uiState.dialogState, onEvent = eventHandler) {
                    Column(
                        Modifier.padding(
                            horizontal = dimensionResource(R.dimen.default_horizontal_margin),
                            vertical = dimensionResource(R.dimen.default_vertical_margin),
                        ),
                        verticalArrangement = Arrangement.spacedBy(baseMargin)
                    ) {
                        RoundedCornerHeadline(
                            Modifier.testTag("otp request subtitle"),
                            text = stringResource(R.string.request_confirmation_code_title),
                            style = MaterialTheme.typography.h6.copy(color = colorResource(R.color.headline_fg)),
                            backgroundColor = colorResource(R.color.headline_bg_3),
                        )
                        // Both explanation paragraphs share this colour.
                        val explanationColor = MaterialTheme.colors.onBackground
                        Text(
                            text = stringResource(R.string.request_confirmation_code_subtitle),
                            modifier = Modifier.testTag("otp request explanation 1"),
                            style = MaterialTheme.typography.body2.copy(color = explanationColor)
                        )
                        // Builds one paragraph in three parts: the state's explanation, the
                        // contact in bold, then a fixed second string.
                        Text(
                            buildAnnotatedString {
                                append(uiState.explanation)
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    // The phone number takes precedence over the email. If both
                                    // are null, nothing is added in bold and the two plain parts
                                    // join directly.
                                    msisdn?.let {
                                        // The surrounding spaces keep the bold contact apart from
                                        // the text on either side.
                                        append(" $it ")
                                    } ?: email?.let {
                                        append(" $it ")
                                    }
                                    // The style block ends with an explicit Unit result, whichever
                                    // branch of the elvis expression ran.
                                    Unit
                                }
                                // This part is appended outside withStyle, so it is drawn in the
                                // normal weight.
                                append(stringResource(R.string.request_confirmation_code_explanation_2))
                            },
                            modifier = Modifier
                                .padding(bottom = baseMargin * 2f)
                                .testTag("otp request explanation 2"),
                            style = MaterialTheme.typography.body2.copy(color = explanationColor)
                        )

                        // Shown only while a countdown is running. The plural string is rendered
                        // through Html rather than plain Text.
                        countdownText?.let {
                            Html(
                                text = countdownText,
                                style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
                                modifier = Modifier.testTag("otp countdown")
                            )
                        }

                        // Example: with countdown 45, countdownText is non-null, so enabled is
                        // false. The button is then disabled and shows the "request another" label
                        // until the countdown becomes null.
                        val enabled = countdownText == null
                        PrimaryButton(
                            textId = if (enabled) {
                                // When enabled, the button reuses the headline's title string as
                                // its label.
                                R.string.request_confirmation_code_title
                            } else {
                                R.string.request_another_confirmation_code_title
                            },
                            testTag = "otp request button",
                            modifier = Modifier.fillMaxWidth(),
                            isEnabled = enabled,
                            onClick = {
                                eventHandler(RequestConfirmationCodeEvent.Submit)
                            }
                        )

                        // The code-entry button exists only during the countdown. It sends
                        // NavigateToConfirmationCodeValidation, so the user can enter a code that
                        // was already sent without waiting.
                        if (!enabled) {
                            Row(Modifier.fillMaxWidth()) {
                                SecondaryButton(
                                    testTag = "otp request enter code button",
                                    text = stringResource(R.string.enter_received_confirmation_code),
                                    onClick = {
                                        eventHandler(
                                            RequestConfirmationCodeEvent.NavigateToConfirmationCodeValidation
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
