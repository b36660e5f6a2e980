/*
 * Renders a confirmation-code entry screen in Compose: a stateful entry point takes its view model
 * from the surrounding screen, collects the UI state and passes the state and the view model's
 * event handler to a stateless overload. The stateless overload lays out the headline, the
 * countdown target text, the PIN input, an optional error line, a continue button, and either a
 * request-another-code button or a countdown. It reports each user action back as a
 * ValidateConfirmationCodeEvent. PinView wraps a FocusTextField, cuts the input to digitCount
 * characters and draws one DigitView per position. The box at the next free position shows a
 * blinking PinCursor instead of a digit.
 */
package de.talvovio.meincongstar.features.otp.validate

import android.annotation.SuppressLint
import androidx.compose.animation.core.FastOutLinearInEasing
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
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.LocalBaseScreen
import de.talvovio.meincongstar.core.ui.MainTheme
import de.talvovio.meincongstar.core.ui.viewModels
import de.talvovio.meincongstar.core.ui.components.FocusTextField
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import de.talvovio.meincongstar.core.util.html.HtmlCompatText

@Composable
fun ValidateConfirmationCodeView() {
    // The view model comes from the screen in LocalBaseScreen, so this overload only works inside
    // a composition that provides that local.
    val viewModel = LocalBaseScreen.current.viewModels<ValidateConfirmationCodeViewModel>().value
    // collectAsState turns the state flow into Compose state, so every newly emitted state
    // recomposes the stateless overload below.
    val state by viewModel.uiState.collectAsState()
    ValidateConfirmationCodeView(state, viewModel::handleEvent)
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ValidateConfirmationCodeView(
    state: ValidateConfirmationCodeState,
    onEvent: (ValidateConfirmationCodeEvent) -> Unit
) {

    // Destructuring binds by position (component1, component2, …), so reordering the components of
    // ValidateConfirmationCodeState would silently swap these values rather than fail to compile.
    val (progressState, title, subtitle, countdownTarget, confirmationCode, countdown, errorMessage) = state
    val baseMargin = dimensionResource(id = R.dimen.default_horizontal_margin)
    // Any non-null errorMessage turns on the error text and the error border style on every PIN
    // box.
    val hasError = errorMessage != null
    // The count is passed both as the plural quantity and as the format argument; for example,
    // countdown = 30 selects the plural form for 30 and inserts 30 into it. A null countdown
    // leaves timeLeft null, which later swaps the countdown text for the request-another button.
    val timeLeft = countdown?.let {
        pluralStringResource(
            R.plurals.validate_confirmation_code_timer,
            it,
            it
        )
    }

    MainTheme {
        Scaffold(
            topBar = { Toolbar(title, subtitle) },
        ) { _ ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("confirmation code screen"),
                color = MainTheme.colors.background
            ) {
                // The form is placed as the content lambda of ProgressLayout, which also receives
                // the progress state and the event sink.
                ProgressLayout(progressState, onEvent) {
                    val defaultVerticalMargin = dimensionResource(id = R.dimen.default_vertical_margin)
                    val defaultHorizontalMargin =
                        dimensionResource(id = R.dimen.default_horizontal_margin)

                    Column(
                        modifier = Modifier.padding(
                            horizontal = defaultHorizontalMargin,
                            vertical = defaultVerticalMargin
                        ),
                        verticalArrangement = Arrangement.spacedBy(baseMargin),
                    ) {
                        RoundedCornerHeadline(
                            modifier = Modifier
                                .testTag("confirmation code subtitle"),
                            text = stringResource(R.string.validate_confirmation_code_subtitle),
                            style = MainTheme.typography.subtitle_18.copy(
                                color = colorResource(R.color.headline_fg)
                            ),
                            backgroundColor = colorResource(R.color.headline_bg_3),
                        )

                        HtmlCompatText(
                            htmlCompatText = countdownTarget,
                            modifier = Modifier
                                .testTag("confirmation code description"),
                            style = MainTheme.typography.body_14_semibold.copy(
                                color = MainTheme.colors.logoColor2
                            ),
                        )

                        // The input is controlled: it shows confirmationCode from the state, and
                        // typed text only reaches the screen after PinValueChanged is handled and
                        // a new state carrying the new code is emitted.
                        PinView(
                            modifier = Modifier.testTag("confirmation code input field"),
                            text = confirmationCode,
                            hasError = hasError,
                            onTextChange = { onEvent(ValidateConfirmationCodeEvent.PinValueChanged(it)) },
                        )
                        if (hasError) {
                            // The elvis fallback only satisfies the non-null parameter type,
                            // because hasError is a separate Boolean and does not smart-cast
                            // errorMessage.
                            Text(
                                modifier = Modifier
                                    .testTag("confirmation code error message"),
                                text = errorMessage ?: "",
                                style = MainTheme.typography.body_14_semibold,
                                color = MainTheme.colors.redestRedest1,
                            )
                        }

                        // Without an error line, the button gets extra top padding of twice the
                        // base margin on top of the column spacing; if the margin resolved to
                        // 16dp, that would add 32dp. With an error, the error text sits in that
                        // space instead.
                        val extraSpaceIfError = if (hasError) 0.dp else baseMargin * 2
                        PrimaryButton(
                            R.string.validate_confirmation_code_proceed,
                            "confirmation code continue button",
                            modifier = Modifier
                                .padding(top = extraSpaceIfError)
                                .fillMaxWidth(),
                            onCLick = { onEvent(ValidateConfirmationCodeEvent.Continue) }
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                modifier = Modifier
                                    .testTag("confirmation code missed message"),
                                text = stringResource(id = R.string.validate_otp_missed),
                                style = MainTheme.typography.body_14_semibold,
                                color = MainTheme.colors.logoColor2
                            )
                        }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // timeLeft is null exactly when the state's countdown is null, so only
                            // one of these two branches is ever shown.
                            if (timeLeft == null) {
                                SecondaryButton(
                                    testTag = "confirmation code request another button",
                                    text = stringResource(id = R.string.validate_confirmation_code_request_another),
                                    onCLick = { onEvent(ValidateConfirmationCodeEvent.ClickOnRequestAnotherCode) }
                                )
                            } else {
                                HtmlCompatText(
                                    htmlCompatText = timeLeft,
                                    modifier = Modifier
                                        .testTag("confirmation code countdown"),
                                    style = MainTheme.typography.body_14_semibold.copy(
                                        color = MainTheme.colors.logoColor2
                                    ),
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
 * Custom input to get a pin and render it digit per digit
 */
@Composable
fun PinView(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = MainTheme.colors.appBarContainer,
    borderColor: Color = Color(0xFF959595),
    borderRadius: Dp = 4.dp,
    borderStroke: Dp = 1.dp,
    digitColor: Color = MainTheme.colors.bodyText1,
    digitCount: Int = 6,
    digitContainerWidth: Dp = 42.dp,
    digitContainerHeight: Dp = 45.dp,
    hasError: Boolean = false,
    erroColor: Color = MainTheme.colors.redestRedest1,
    onTextChange: (String) -> Unit,
) {
    // The controller may be null when no software keyboard is available, which is why hiding it on
    // Done uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Input is cut to digitCount characters before it is reported; for example, pasting "12345678"
    // with the default count of 6 sends "123456". No other filtering happens here beyond the
    // NumberPassword keyboard type.
    FocusTextField(
        text = text,
        onTextChange = {
            val pinEntry = it.substring(0, it.length.coerceAtMost(digitCount))
            onTextChange(pinEntry)
        },
        modifier = modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        )
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One box is drawn per expected digit, whatever the current text length, so the row
            // width depends only on digitCount.
            for (i in 0 until digitCount) {
                // Positions past the entered text render as empty boxes. The isEmpty branch is
                // covered by the length check as well.
                val char = when {
                    text.isEmpty() -> ""
                    i >= text.length -> ""
                    else -> text[i].toString()
                }

                // The cursor sits on the first empty position; for example, text "123" puts it on
                // index 3. Once the text has digitCount characters, no index equals the length, so
                // no cursor is shown.
                val isFocused = i == text.length

                DigitView(
                    pinText = char,
                    hasFocus = isFocused,
                    borderColor = borderColor,
                    borderRadius = borderRadius,
                    borderStroke = borderStroke,
                    backgroundColor = backgroundColor,
                    digitColor = digitColor,
                    width = digitContainerWidth,
                    height = digitContainerHeight,
                    hasError = hasError,
                    errorColor = erroColor,
                )

                // The dash is drawn after the middle box. With 6 digits it follows index 2, giving
                // a 3–3 grouping. With an odd count such as 5, integer division places it after
                // index 1.
                if (i == digitCount / 2 - 1) {
                    Divider(
                        modifier = Modifier.width(10.dp),
                        color = MainTheme.colors.logoColor2,
                        thickness = 2.dp
                    )
                }
            }
        }
    }
}

/**
 * Draws a single PIN position as a fixed-size rounded box that shows either its character or the
 * cursor.
 */
@Composable
fun DigitView(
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
    errorColor: Color,
) {
    // One shape instance is shared by the clip and the border so that the corners match.
    val shape = RoundedCornerShape(borderRadius)
    // In the error state the border becomes twice the normal stroke and takes the error color;
    // otherwise it uses the normal stroke and border color.
    Box(
        modifier = Modifier
            .size(width = width, height = height)
            .clip(shape)
            .border(
                width = if (hasError) borderStroke * 2 else borderStroke,
                color = if (hasError) errorColor else borderColor,
                shape = shape,
            )
            .background(color = backgroundColor)
            // keeps the cursor away from the start edge of the focused digit
            .offset(x = if (hasFocus) dimensionResource(R.dimen.default_horizontal_half_margin) else 0.dp),
        contentAlignment = if (hasFocus) Alignment.CenterStart else Alignment.Center
    ) {
        // A focused box never has a character to show, because focus is only set at index ==
        // text.length, so showing the cursor here hides nothing.
        if (hasFocus) {
            PinCursor(color = digitColor)
        } else {
            Text(
                text = pinText,
                color = digitColor,
                textAlign = TextAlign.Center,
                style = MainTheme.typography.subtitle_18
            )
        }
    }
}

/**
 * Draws a thin bar whose opacity pulses for as long as it stays in the composition.
 */
@Composable
fun PinCursor(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // Alpha goes from 1 to 0 over 450 ms and then reverses, so one full fade-out and fade-in takes
    // 900 ms and repeats without end.
    val alpha = rememberInfiniteTransition().animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 450, easing = FastOutLinearInEasing),
            repeatMode = RepeatMode.Reverse
        ),
    )
    // The bar is 2dp wide and half the height of its parent box. Its color is the digit color
    // passed in by DigitView.
    Box(
        modifier = modifier
            .fillMaxHeight(0.5f) // set the size of the cursor
            .width(2.dp)
            .alpha(alpha.value)
            .background(color = color)
    )
}
