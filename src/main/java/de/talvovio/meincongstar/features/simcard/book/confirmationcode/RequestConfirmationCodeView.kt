/*
 * Renders the screen for requesting a confirmation code. A stateful entry point collects the view
 * model's state and passes it, together with the view model's event handler, to a stateless
 * content function. State flows in and the RequestCode and EnterCode events flow out through
 * eventHandler. Whether uiState.countdown is null decides the screen's mode: with no countdown the
 * primary button is enabled, and while a countdown runs it is disabled, relabelled, and joined by
 * the countdown text and an enter-code button.
 */
package de.talvovio.meincongstar.features.simcard.book.confirmationcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.util.html.Html
import obfuscated.ConfirmationCodeUiState

@Composable
internal fun RequestConfirmationCodeView(viewModel: RequestConfirmationCodeViewModel) {
    // collectAsState turns the view model's state stream into Compose state, so every new state
    // emitted recomposes the content below.
    val uiState by viewModel.uiState.collectAsState()
    // The bound reference viewModel::handleEvent sends every user action straight to the view
    // model, so the content keeps no state of its own.
    RequestConfirmationCodeContent(
        uiState = uiState,
        eventHandler = viewModel::handleEvent,
    )
}

/**
 * Stateless, so it can be driven by any fixed ConfirmationCodeUiState, for example in tests or
 * previews, with a handler that only records events.
 */
@Composable
fun RequestConfirmationCodeContent(
    uiState: ConfirmationCodeUiState,
    eventHandler: (event: RequestConfirmationCodeEvent) -> Unit,
) {
    val msisdn = uiState.msisdn
    // This horizontal margin does more than horizontal padding: it also sets the vertical gap
    // between the column's children, and doubled it becomes the explanation's bottom padding.
    val horizontal = dimensionResource(R.dimen.default_horizontal_margin)

    // While a countdown is running, a new code cannot be requested yet
    val countdown = uiState.countdown?.let { countdown ->
        LocalContext.current.resources.getQuantityString(
            R.plurals.request_confirmation_code_timer,
            countdown,
            countdown
        )
    }

    ComposeMainTheme {
        // The test tags on the scaffold and its children are the hooks UI tests use to find these
        // elements, so renaming one breaks any test that looks it up.
        Scaffold(
            modifier = Modifier
                .testTag("multi sim otp request screen"),
            topBar = ComposableSingletons.RequestConfirmationCodeViewKt.`lambda-1`
        ) { _ ->
            Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colors.background) {
                // The whole column is drawn as the content of ProgressLayout, which also receives
                // uiState.progress and the same event handler.
                ProgressLayout(uiState.progress, eventHandler) {

                    val vertical = dimensionResource(R.dimen.default_vertical_margin)

                    // The horizontal padding reads the same dimension resource as horizontal,
                    // while vertical padding uses the separate vertical margin.
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(R.dimen.default_horizontal_margin),
                                vertical = vertical
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(horizontal)
                    ) {
                        // The headline shares its string with the primary button's label when no
                        // countdown runs.
                        RoundedCornerHeadline(
                            modifier = Modifier
                                .testTag("multi sim otp request subtitle"),
                            text = stringResource(id = R.string.book_multisim_request_code_title),
                            style = MaterialTheme.typography.h6.copy(
                                color = colorResource(id = R.color.headline_fg)
                            ),
                            backgroundColor = colorResource(id = R.color.headline_bg_3),
                        )

                        Text(
                            modifier = Modifier
                                .testTag("multi sim otp request explanation 1"),
                            text = stringResource(id = R.string.book_multisim_request_code_subtitle),
                            style = MaterialTheme.typography.body2.copy(
                                color = MaterialTheme.colors.onBackground
                            )
                        )

                        // The doubled bottom padding adds to the column's spacing: with a margin
                        // of 16dp this text gets 32dp of padding plus the 16dp gap before the next
                        // child.
                        Text(
                            modifier = Modifier
                                .padding(bottom = horizontal * 2f)
                                .testTag("multi sim otp request explanation 2"),
                            text = buildAnnotatedString {
                                append(stringResource(id = R.string.book_multisim_request_code_explanation_1))
                                // Only the number and its surrounding spaces are bold; the two
                                // explanation strings around it stay in the normal weight.
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    // The spaces separate the number from the two strings, so
                                    // those strings need no leading or trailing space of their
                                    // own.
                                    append(" $msisdn ")
                                }
                                append(stringResource(id = R.string.book_multisim_request_code_explanation_2))
                            },
                            style = MaterialTheme.typography.body2.copy(
                                color = MaterialTheme.colors.onBackground
                            )
                        )

                        // The countdown text is rendered through Html rather than Text, so
                        // markup inside the plural string resource is honoured; with no countdown
                        // nothing is drawn here.
                        countdown?.let {
                            // it holds the already formatted plural: for a countdown of 30, the
                            // value 30 selects the plural form and also fills its placeholder.
                            Html(
                                modifier = Modifier
                                    .testTag("multi sim otp countdown"),
                                text = it,
                                style = MaterialTheme.typography.body2.copy(
                                    color = MaterialTheme.colors.primary
                                ),
                            )
                        }

                        // The label and the enabled state both follow countdown, so a second
                        // request is blocked exactly while the countdown text is shown.
                        PrimaryButton(
                            if (countdown == null) R.string.book_multisim_request_code_title
                            else R.string.book_multisim_request_another_code_title,
                            "multi sim otp request button",
                            Modifier.fillMaxWidth(),
                            isEnabled = countdown == null,
                            onClick = {
                                eventHandler(RequestConfirmationCodeEvent.RequestCode)
                            }
                        )

                        // The enter-code button appears only while a countdown runs.
                        if (countdown != null) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Wrapped in a centred full-width Row, so the secondary button
                                // keeps its own width but sits in the middle of the column.
                                SecondaryButton(
                                    testTag = "multi sim otp request enter code button",
                                    text = stringResource(R.string.enter_received_confirmation_code),
                                    onClick = {
                                        eventHandler(RequestConfirmationCodeEvent.EnterCode)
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
