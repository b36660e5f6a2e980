/*
 * Renders the confirmation-code entry screen in Compose. A stateful entry point gets the view
 * model from the current base screen, collects its UI state and passes it, with the view model's
 * event handler, to a stateless layout. That layout stacks a headline, the target text, a
 * segmented PIN field, an optional error, a proceed button and either a resend button or a
 * countdown. PinView wraps one text field whose decoration box draws a DigitView per slot, so
 * typing edits a single string and the boxes only mirror it. Every user action goes upward as a
 * ValidateConfirmationCodeEvent, and the typed code is shown only as it comes back in the state.
 */
package de.talvovio.meincongstar.features.confirmationcode.validate

import android.annotation.SuppressLint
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
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.LocalBaseScreen
import obfuscated.ValidateConfirmationCodeUiState
import de.talvovio.meincongstar.core.ui.components.FocusTextField
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.RoundedCornerHeadline
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.toolbar.Toolbar
import de.talvovio.meincongstar.core.util.html.Html

/**
 * Blinking caret for the empty slot being typed into. Alpha runs from 1 to 0 over 450 ms and then
 * back, because of Reverse, for as long as the caret stays composed.
 */
@Composable
fun PinCursor(
    modifier: Modifier = Modifier,
    color: Color
) {
    // The transition is remembered, so recomposition does not restart the blink. It starts again
    // only when the caret leaves composition and returns.
    val infiniteTransition = rememberInfiniteTransition()
    val alpha = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(450, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // Fills half of the enclosing DigitView's height, for example 22.5dp of the default 45dp box,
    // and is a 2dp bar tinted by the alpha above.
    Box(
        modifier = modifier
            .fillMaxHeight(.5f)
            .width(2.dp)
            .alpha(alpha.value)
            .background(color)
    )
}

/**
 * Segmented code input. The real input is a single FocusTextField holding `text`, and its
 * decoration box draws `digitCount` DigitViews that only display characters of that string. Edits
 * go out through onTextChange, and new characters appear only when the caller passes the new text
 * back in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PinView(
    modifier: Modifier = Modifier,
    text: String,
    backgroundColor: Color = MaterialTheme.colors.surface,
    borderColor: Color = Color(0xFF959595),
    borderRadius: Dp = 4.dp,
    borderStroke: Dp = 1.dp,
    digitColor: Color = MaterialTheme.colors.onSurface,
    digitCount: Int = 6,
    digitContainerWidth: Dp = 42.dp,
    digitContainerHeight: Dp = 45.dp,
    hasError: Boolean,
    erroColor: Color = MaterialTheme.colors.error,
    onTextChange: (String) -> Unit
) {

    // May be null. In that case the Done action below does nothing.
    val keyboardController = LocalSoftwareKeyboardController.current
    // This lambda only truncates to digitCount and does not strip non-digits. With six slots,
    // pasting "12345678" reports "123456". KeyboardType.Number only asks for a numeric keyboard.
    FocusTextField(
        value = text,
        onValueChange = { onTextChange(it.take(digitCount)) },
        modifier = modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each slot shows the character at its own index of `text`.
                repeat(digitCount) { index ->
                    val pinDigitText = when {
                        text.isEmpty() -> ""
                        // Slots at or past the typed length stay blank. Text "123" fills indices 0
                        // to 2, and indices 3 to 5 stay empty.
                        index >= text.length -> ""
                        else -> text[index].toString()
                    }
                    // Only the slot at index text.length gets the caret, which is slot 3 for
                    // "123". Once text has digitCount or more characters, no index matches and no
                    // caret is drawn.
                    DigitView(
                        pinText = pinDigitText,
                        hasFocus = index == text.length,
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
                    // Dash between the two halves of the code
                    if (index == digitCount / 2 - 1) {
                        // Appears after index digitCount / 2 - 1. Six slots give index 2 and a
                        // 3-dash-3 layout. Five slots give index 1, after the second box. One slot
                        // gives -1, which never matches, so no dash is drawn.
                        Divider(
                            modifier = Modifier.width(10.dp),
                            color = MaterialTheme.colors.onBackground,
                            thickness = 2.dp
                        )
                    }
                }
            }
        }
    )
}

/**
 * Stateful overload that wires the screen to its view model.
 */
@Composable
fun ValidateConfirmationCodeView(
) {
    val baseScreen = LocalBaseScreen.current
    val viewModel = baseScreen.viewModels<ValidateConfirmationCodeViewModel>().value

    // Every new uiState emission recomposes this function and the layout below with the fresh
    // value.
    val state by viewModel.uiState.collectAsState()

    // The stateless overload needs only a state object and a callback, so it can be driven with
    // any state without a view model.
    ValidateConfirmationCodeView(
        state = state,
        onEvent = viewModel::handleEvent
    )
}

/**
 * The Scaffold's content padding is discarded through `_`, and the annotation silences the lint
 * warning about that.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun ValidateConfirmationCodeView(
    state: ValidateConfirmationCodeUiState,
    onEvent: (ValidateConfirmationCodeEvent) -> Unit
) {
    val baseMargin = dimensionResource(id = R.dimen.default_horizontal_margin)
    // The error text and the error styling of the PIN boxes both depend only on errorMessage being
    // non-null.
    val hasError = state.errorMessage != null
    // No countdown gives null, which shows the resend button further down. A countdown of 30 picks
    // the plural form for 30 and also passes 30 as the format argument.
    val countdownText = state.countdown?.let {
        pluralStringResource(R.plurals.validate_confirmation_code_timer, it, it)
    }

    ComposeMainTheme {

        Scaffold(
            topBar = { Toolbar(state.title, state.subtitle) },
        ) { _ ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("confirmation code screen"),
                color = MaterialTheme.colors.background
            ) {
                ProgressLayout(state.dialogState, onEvent) {

                    // spacedBy puts baseMargin between each pair of children, on top of any
                    // padding a child sets itself.
                    Column(
                        modifier = Modifier
                            .padding(
                                horizontal = dimensionResource(id = R.dimen.default_horizontal_margin),
                                vertical = dimensionResource(id = R.dimen.default_vertical_margin)
                            ),
                        verticalArrangement = Arrangement.spacedBy(baseMargin)
                    ) {
                        RoundedCornerHeadline(
                            Modifier.testTag("confirmation code subtitle"),
                            stringResource(id = R.string.validate_confirmation_code_subtitle),
                            MaterialTheme.typography.h6.copy(color = colorResource(id = R.color.headline_fg)),
                            colorResource(id = R.color.headline_bg_3)
                        )

                        Text(
                            text = state.countdownTarget,
                            modifier = Modifier.testTag("confirmation code description"),
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.body2
                        )

                        // Receives state.confirmationCode rather than a local copy, so a keystroke
                        // shows only after the view model handles ConfirmationCodeChanged and
                        // emits the new code.
                        PinView(
                            modifier = Modifier.testTag("confirmation code input field"),
                            text = state.confirmationCode,
                            hasError = hasError,
                            onTextChange = {
                                onEvent(
                                    ValidateConfirmationCodeEvent.ConfirmationCodeChanged(
                                        it
                                    )
                                )
                            }
                        )

                        if (hasError) {
                            // hasError has already ensured the message is non-null, so the empty
                            // fallback only satisfies the nullable type.
                            Text(
                                text = state.errorMessage ?: "",
                                modifier = Modifier.testTag("confirmation code error message"),
                                color = MaterialTheme.colors.error,
                                style = MaterialTheme.typography.body2
                            )
                        }

                        // Adds twice baseMargin above the button when no error is shown and
                        // nothing when the error text sits between the field and the button.
                        PrimaryButton(
                            R.string.validate_confirmation_code_proceed,
                            "confirmation code continue button",
                            Modifier
                                .padding(top = if (hasError) 0.dp else baseMargin * 2)
                                .fillMaxWidth(),
                            onClick = {
                                onEvent(ValidateConfirmationCodeEvent.Proceed)
                            }
                        )

                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = stringResource(id = R.string.validate_confirmation_code_missed),
                                modifier = Modifier.testTag("confirmation code missed message"),
                                color = MaterialTheme.colors.onBackground,
                                style = MaterialTheme.typography.body2
                            )
                        }

                        Row(modifier = Modifier.fillMaxWidth()) {
                            // A null countdownText means no countdown is running, so the user may
                            // request another code. Otherwise the timer text is shown in its
                            // place.
                            if (countdownText == null) {
                                SecondaryButton(
                                    text = stringResource(id = R.string.validate_confirmation_code_request_another),
                                    testTag = "confirmation code request another button",
                                    onClick = {
                                        onEvent(ValidateConfirmationCodeEvent.RequestAnotherCode)
                                    }
                                )
                            } else {
                                // Renders the plural string as HTML, so markup inside the resource
                                // is styled rather than printed.
                                Html(
                                    countdownText,
                                    style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onBackground),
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
 * One box of the PIN field. It shows either its character or, when it has focus, the blinking
 * caret, and its border switches to the error colour and doubled thickness when hasError is set.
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
    erroColor: Color
) {

    // With an error, the default 1dp stroke becomes 2dp.
    val borderWidth = if (hasError) borderStroke * 2 else borderStroke
    // The box is clipped to the rounded shape before the border and background, so the background
    // does not spill past the rounded corners.
    Box(
        contentAlignment = if (hasFocus) Alignment.CenterStart else Alignment.Center,
        modifier = Modifier
            .size(width, height)
            .clip(RoundedCornerShape(borderRadius))
            .border(
                width = borderWidth,
                color = if (hasError) erroColor else borderColor,
                shape = RoundedCornerShape(borderRadius)
            )
            .background(backgroundColor)
            .offset(
                x = if (hasFocus) {
                    // Because offset comes after border and background, only the content moves.
                    // Together with CenterStart, the caret sits half a margin in from the left
                    // edge instead of centred.
                    dimensionResource(id = R.dimen.default_horizontal_half_margin)
                } else {
                    0.dp
                }
            )
    ) {
        // The focused slot is always index text.length, which never has a character, so the caret
        // replaces an empty text.
        if (hasFocus) {
            PinCursor(color = digitColor)
        } else {
            Text(
                text = pinText,
                color = digitColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
        }
    }
}
