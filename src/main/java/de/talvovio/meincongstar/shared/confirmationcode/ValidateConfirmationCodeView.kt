/*
 * Shows a screen where the user enters a confirmation code sent to their phone number, asks for a
 * new code, or waits for a countdown to end. The first overload collects the view model's state
 * and sends every user action back to it as a ValidateConfirmationCodeEvent. The second overload
 * is stateless: it draws everything from a ValidateConfirmationCodeUiState. PinView sits on a
 * FocusTextField and draws a fixed row of digit boxes from the current text, cutting input to the
 * digit count. DigitView draws one box. The box at the next input position shows a blinking
 * PinCursor instead of a digit.
 */
package de.talvovio.meincongstar.shared.confirmationcode

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.talvovio.meincongstar.shared.ui.ComposeMainTheme
import de.talvovio.meincongstar.shared.ui.components.FocusTextField
import de.talvovio.meincongstar.shared.ui.components.ProgressLayout
import de.talvovio.meincongstar.shared.ui.components.Button
import de.talvovio.meincongstar.shared.ui.components.SecondaryButton
import de.talvovio.meincongstar.shared.ui.components.Toolbar
import de.talvovio.meincongstar.shared.util.html.HtmlCompat
import de.talvovio.meincongstar.R

/**
 * Screen for entering the confirmation code, driven by the view model's state.
 */
@Composable
fun ValidateConfirmationCodeView(viewModel: ValidateConfirmationCodeViewModel) {
    // collectAsState recomposes the stateless overload each time the view model publishes a new
    // state, so the screen never keeps its own copy of the code or error.
    val uiState = viewModel.uiState.collectAsState()
    ValidateConfirmationCodeView(uiState.value) { event ->
        viewModel.handleEvent(event)
    }
}

/**
 * Stateless overload, usable in previews and tests: the screen is a pure function of state, and
 * every interaction leaves only through onEvent.
 */
@Composable
@OptIn(ExperimentalComposeUiApi::class)
fun ValidateConfirmationCodeView(
    state: ValidateConfirmationCodeUiState,
    onEvent: (ValidateConfirmationCodeEvent) -> Unit
) {
    ComposeMainTheme {
        Scaffold(
            topBar = {
                Toolbar(state.title, state.subtitle)
            }
        ) {
            Surface(
                modifier = Modifier.fillMaxSize().testTag("confirmation code screen"),
                color = MaterialTheme.colors.onBackground
            ) {
                // The same onEvent callback goes to the progress layout, so actions it raises
                // reach the view model through the same single event path.
                ProgressLayout(
                    progressState = state.loadState,
                    onStateActionClicked = onEvent
                ) {

                    // This margin spaces the column's children and, doubled, sets the extra gap
                    // above the proceed button when no error is shown.
                    val baseMargin = dimensionResource(id = R.dimen.paddingSmall)
                    // The error state is derived only from a non-null errorMessage; it drives the
                    // PinView border, the error text and the button padding together.
                    val error = state.errorMessage != null

                    Column(
                        Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.default_horizontal_margin),
                                vertical = dimensionResource(id = R.dimen.default_vertical_margin)
                            ), verticalArrangement = Arrangement.spacedBy(baseMargin)
                    ) {
                        Text(
                            text = stringResource(id = R.string.validate_confirmation_code_subtitle),
                            style = MaterialTheme.typography.h6,
                            color = MaterialTheme.colors.onPrimary,
                            modifier = Modifier.testTag("confirmation code subtitle")
                        )

                        // The phone number from state is formatted into the description string
                        // resource.
                        Text(
                            text = stringResource(
                                id = R.string.validate_confirmation_code_description,
                                state.msisdn
                            ),
                            style = MaterialTheme.typography.body1,
                            color = MaterialTheme.colors.onPrimary,
                            modifier = Modifier.testTag("confirmation code description")
                        )

                        // The field is controlled: it shows state.confirmationCode and reports
                        // edits as TextChanged, so typed digits only appear once the view model
                        // puts the new text into the state.
                        PinView(
                            modifier = Modifier.testTag("confirmation code input field"),
                            text = state.confirmationCode,
                            onTextChange = { text ->
                                onEvent(ValidateConfirmationCodeEvent.TextChanged(text))
                            },
                            hasError = error
                        )

                        if (error) {
                            // The elvis fallback only satisfies the type checker; this branch runs
                            // only when errorMessage is non-null.
                            Text(
                                text = state.errorMessage
                                    ?: "",
                                style = MaterialTheme.typography.body1,
                                color = MaterialTheme.colors.onSecondary,
                                modifier = Modifier.testTag("confirmation code error message")
                            )
                        }

                        // With an error, the error text already sits between the pins and the
                        // button, so the top padding drops from baseMargin * 2 to 0.
                        Button(
                            modifier = Modifier
                                .padding(top = if (error) 0.dp else baseMargin * 2),
                            stringId = R.string.validate_confirmation_code_proceed,
                            testTag = "confirmation code continue button"
                        ) {
                            onEvent(ValidateConfirmationCodeEvent.Proceed)
                        }

                        Row(Modifier.fillMaxWidth(), Arrangement.Center) {
                            Text(
                                text = stringResource(id = R.string.validate_confirmation_code_missed),
                                style = MaterialTheme.typography.body1,
                                color = MaterialTheme.colors.onPrimary,
                                modifier = Modifier.testTag("confirmation code missed message")
                            )
                        }

                        Row(Modifier.fillMaxWidth(), Arrangement.Center) {
                            // A null remainingSeconds means no cooldown is running, so the resend
                            // button is offered; any number shows the countdown instead.
                            if (state.remainingSeconds == null) {
                                SecondaryButton(
                                    testTag = "confirmation code request another button",
                                    text = stringResource(id = R.string.validate_confirmation_code_request_another)
                                ) {
                                    onEvent(ValidateConfirmationCodeEvent.RequestAnother)
                                }
                            } else {
                                // remainingSeconds is passed both as the plural count and as the
                                // format argument, so 1 and 30 pick their own plural forms and
                                // show the number.
                                val timerText = pluralStringResource(
                                    id = R.plurals.validate_confirmation_code_timer,
                                    count = state.remainingSeconds,
                                    state.remainingSeconds
                                )
                                // The plural text goes through HtmlCompat as html, so markup in
                                // the resource is rendered rather than shown as plain text.
                                HtmlCompat(
                                    html = timerText,
                                    modifier = Modifier.testTag("confirmation code countdown")
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws a segmented PIN entry: a FocusTextField holds the real value, and its decoration is a row
 * of DigitViews built from text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PinView(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = MaterialTheme.colors.onSurface,
    borderColor: Color = Color(0xFF959595),
    borderRadius: Dp = 4.dp,
    borderStroke: Dp = 1.dp,
    digitColor: Color = MaterialTheme.colors.secondary,
    digitCount: Int = 6,
    digitContainerWidth: Dp = 42.dp,
    digitContainerHeight: Dp = 45.dp,
    hasError: Boolean = false,
    erroColor: Color = MaterialTheme.colors.onSecondary,
    onTextChange: (String) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Input longer than digitCount is cut to its first digitCount characters before it is
    // reported; for example, pasting 12345678 with six digits sends 123456. The NumberPassword
    // keyboard and the Done action, which hides the keyboard, shape how the text is entered.
    FocusTextField(
        value = text,
        onValueChange = {
            onTextChange(it.substring(0, if (it.length > digitCount) digitCount else it.length))
        },
        modifier = modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController?.hide()
        })
    ) {
        // The digits are drawn from the text itself; the inner text field is not shown.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
        ) {
            // The cursor box is the one whose index equals text.length. For text 12, boxes 0 and 1
            // show digits, box 2 blinks, and boxes 3 to 5 are blank. Once all six digits are
            // entered, no index matches, so no cursor shows.
            for (i in 0 until digitCount) {
                DigitView(
                    pinText = text.getDigit(i),
                    hasFocus = i == text.length,
                    borderColor = borderColor,
                    borderRadius = borderRadius,
                    borderStroke = borderStroke,
                    backgroundColor = backgroundColor,
                    digitColor = digitColor,
                    width = digitContainerWidth,
                    height = digitContainerHeight,
                    hasError = hasError,
                    erroColor = erroColor
                )

                // A short divider follows box digitCount / 2 - 1. With 6 digits it comes after
                // index 2, giving 3 + 3. With 5 it comes after index 1, giving 2 + 3. With 1 digit
                // the index is -1, so no divider is drawn.
                if (i == digitCount / 2 - 1) {
                    Divider(
                        modifier = Modifier.width(10.dp),
                        color = MaterialTheme.colors.onPrimary, thickness = 2.dp
                    )
                }
            }
        }
    }
}

@Composable
private fun DigitView(
    pinText: String,
    hasFocus: Boolean,
    borderColor: Color,
    borderRadius: Dp,
    borderStroke: Dp,
    backgroundColor: Color,
    digitColor: Color,
    width: Dp,
    height: Dp,
    hasError: Boolean,
    erroColor: Color
) {
    // An error doubles the border stroke and swaps in the error color for every box. Because
    // offset comes after size, clip, border and background, only the content moves. The cursor is
    // pushed in from the left edge by half a margin while the box stays in place.
    Box(
        modifier = Modifier
            .size(width, height)
            .clip(shape = RoundedCornerShape(borderRadius))
            .border(
                width = if (hasError) borderStroke * 2 else borderStroke,
                color = if (hasError) erroColor else borderColor,
                shape = RoundedCornerShape(borderRadius)
            )
            .background(backgroundColor)
            .offset(x = if (hasFocus) dimensionResource(id = R.dimen.default_horizontal_half_margin) else 0.dp),
        contentAlignment = if (hasFocus) Alignment.CenterStart else Alignment.Center
    ) {
        // The focused box is at index text.length, where getDigit yields an empty string, so
        // showing only the cursor hides no digit.
        if (hasFocus) {
            PinCursor(color = digitColor)
        } else {
            Text(
                text = pinText,
                color = digitColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h5
            )
        }
    }
}

@Composable
fun PinCursor(
    modifier: Modifier = Modifier,
    color: Color = Color.Transparent
) {
    // The remembered infinite transition keeps the animation running across recompositions. Alpha
    // eases from 0 to 1 over 450 ms and then reverses, which makes the cursor blink.
    val infiniteTransition = rememberInfiniteTransition()
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(450, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // The cursor is 2 dp wide and half the box height. Its default color is transparent, so a
    // caller must pass a color for it to be visible, as DigitView does with digitColor.
    Box(
        modifier = modifier
            .fillMaxHeight(0.5f)
            .width(2.dp)
            .alpha(alpha)
            .background(color)
    )
}

/**
 * Returns the character at index as a one-character string, or an empty string for an empty text
 * or an index past the end. For example, "12".getDigit(1) is "2" and "12".getDigit(4) is "". This
 * lets PinView draw every box whatever the text length.
 */
private fun String.getDigit(index: Int): String {
    return if (isEmpty()) "" else if (index >= length) "" else get(index).toString()
}
