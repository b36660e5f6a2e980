/*
 * Renders the one-time-code validation screen. ValidateOtpView obtains ValidateOtpViewModel,
 * collects its uiState and forwards resume events, then passes the state and handleEvent to
 * ValidateOtpContent. The content builds a scrolling column with a title, an optional description,
 * the code field, error text, a countdown or resend button and a confirm button, and reports each
 * user action as a ValidateOtpEvent. OtpInputField draws a numeric text field as a row of
 * PinDigitBox cells, with PinCursor blinking in the next free cell.
 */
package de.talvovio.meincongstar.features.otp.bottomsheet.validate

import android.os.Bundle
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.ProgressLayout
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButtonStyle
import de.talvovio.meincongstar.core.util.html.Html
import obfuscated.FairTheme
import obfuscated.LifecycleEffect
import obfuscated.LocalViewModelOwner
import obfuscated.PinFieldTheme
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.SecondaryButton
import obfuscated.TextFieldTheme
import obfuscated.ValidateOtpUiState

/**
 * Draws one fixed-size rounded cell holding either one character or the cursor; isError changes
 * only the border width and color.
 */
@Composable
fun PinDigitBox(
    text: String,
    showCursor: Boolean,
    width: Dp,
    height: Dp,
    isError: Boolean,
) {
    // The same RoundedCornerShape is used to clip and to draw the border, so the outline follows
    // the clipped corners; the border width drops to 0.dp outside the error state.
    Box(
        modifier = Modifier
            .size(width = width, height = height)
            .clip(RoundedCornerShape(PinFieldTheme.dimens.cornerRadius))
            .border(
                width = if (isError) PinFieldTheme.dimens.borderWidth else 0.dp,
                color = if (isError) PinFieldTheme.colors.error else PinFieldTheme.colors.border,
                shape = RoundedCornerShape(PinFieldTheme.dimens.cornerRadius),
            )
            .background(PinFieldTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        // The caller sets showCursor only at index text.length, and getOrNull gives an empty
        // string there, so no character is hidden by the cursor.
        if (showCursor) {
            PinCursor(color = PinFieldTheme.colors.content)
        } else {
            Text(
                text = text,
                color = PinFieldTheme.colors.content,
                textAlign = TextAlign.Center,
                style = FairTheme.typography.pinDigit,
            )
        }
    }
}

@Composable
fun PinCursor(
    color: Color,
    modifier: Modifier = Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "pin cursor infinite transition")
    // Alpha falls from 1 to 0 over 450 ms, then Reverse plays it back, so one full blink takes 900
    // ms.
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 450,
                easing = FastOutLinearInEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "pin cursor",
    )

    // The caller's modifier comes first; the bar fills 40% of the parent height, for example 0.4 ×
    // 56.dp = 22.4.dp inside a PinDigitBox.
    Box(
        modifier = modifier
            .fillMaxHeight(0.4f)
            .width(FairTheme.spacing.tiny)
            .alpha(animatedAlpha)
            .background(color),
    )
}

/**
 * The BasicTextField keeps focus, the keyboard and the value, while decorationBox draws digit
 * cells and never calls the inner text field, so the raw text is not drawn. The value is fully
 * controlled: edits appear only once the caller passes the new text back.
 */
@Composable
fun OtpInputField(
    text: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    length: Int = 6,
    onDone: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Done hides the keyboard first and then calls onDone.
    BasicTextField(
        value = text,
        onValueChange = { onValueChange(it) },
        modifier = modifier
            .fillMaxWidth(),
        textStyle = TextFieldTheme.styles.input,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                onDone()
            },
        ),
        visualTransformation = VisualTransformation.None,
        // One box per digit; the box after the last entered digit shows the cursor
        decorationBox = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // Trace for "123": cells 0–2 show 1, 2 and 3, cell 3 shows the cursor, and cells
                // 4–5 are empty. For "123456" no index equals 6, so no cursor appears, and any
                // character after the sixth is not drawn.
                repeat(6) { index ->
                    PinDigitBox(
                        text = text.getOrNull(index)?.toString().orEmpty(),
                        showCursor = index == text.length,
                        width = 48.dp,
                        height = 56.dp,
                        isError = isError,
                    )
                }
            }
        },
    )
}

@Composable
fun ValidateOtpView() {
    // The owner from LocalViewModelOwner is asked for the view model by class, with null as the
    // second argument; the trailing lambda supplies null typed as Bundle? through NullSupplier.
    val viewModel: ValidateOtpViewModel by LocalViewModelOwner.current.viewModel(
        ValidateOtpViewModel::class,
        null,
    ) { NullSupplier() as Bundle? }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED; each new
    // state recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Each time this ON_RESUME block runs, it passes the current Context to onResume.
    LifecycleEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume(context)
    }
    ValidateOtpContent(
        uiState = uiState,
        onEvent = viewModel::handleEvent,
    )
}

/**
 * Keeps no state except the scroll position: everything shown comes from uiState, and every
 * interaction goes out through onEvent, with no local copy of the code.
 */
@Composable
fun ValidateOtpContent(
    uiState: ValidateOtpUiState,
    onEvent: (ValidateOtpEvent) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()
    // Hide the keyboard when the sheet leaves the composition
    DisposableEffect(Unit) {
        // Because the key is Unit, the effect is set up once each time the content enters the
        // composition; dispose runs when it leaves, using the controller captured at that point.
        DisposeCallback(keyboardController)
    }
    ProgressLayout(
        state = uiState.dialog,
        onEvent = onEvent,
        content = {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .padding(FairTheme.spacing.large)
                    .testTag("confirmation code screen"),
            ) {
                Text(
                    text = stringResource(R.string.fair_request_otp_title),
                    modifier = Modifier
                        .semantics { heading() }
                        .testTag("validate otp title"),
                    style = FairTheme.typography.title.copy(color = FairTheme.colors.textPrimary),
                )
                // When description is null, nothing is drawn and its top padding is skipped.
                uiState.description?.let { description ->
                    Html(
                        text = description,
                        modifier = Modifier
                            .padding(top = FairTheme.spacing.medium)
                            .testTag("validate otp description"),
                        style = FairTheme.typography.body.copy(color = FairTheme.colors.textSecondary),
                    )
                }
                // Any non-null error counts, and the message shown below is always the same
                // string.
                val isError = uiState.error != null
                // With no code in state, the input field is left out and the confirm button stays
                // disabled.
                uiState.code?.let { code ->
                    val inputDescription = stringResource(R.string.otp_pinview_content_description)
                    OtpInputField(
                        text = code,
                        isError = isError,
                        onValueChange = { onEvent(ValidateOtpEvent.CodeChanged(it)) },
                        modifier = Modifier
                            .padding(top = FairTheme.spacing.large)
                            .testTag("validate otp input field")
                            .semantics { contentDescription = inputDescription },
                        onDone = { onEvent(ValidateOtpEvent.Confirm) },
                    )
                }
                if (isError) {
                    Text(
                        text = stringResource(R.string.validate_otp_invalid),
                        modifier = Modifier
                            .padding(top = FairTheme.spacing.small)
                            .testTag("validate otp error message"),
                        style = FairTheme.typography.body.copy(color = PinFieldTheme.colors.error),
                    )
                }
                Text(
                    text = stringResource(R.string.validate_otp_missed),
                    modifier = Modifier
                        .padding(top = FairTheme.spacing.large)
                        .testTag("validate otp code missed"),
                    style = FairTheme.typography.body.copy(color = FairTheme.colors.textSecondary),
                )
                // secondsLeft both chooses the plural form and fills in the number, so 30 selects
                // the form for 30 and shows 30.
                val countdown = uiState.secondsLeft?.let { seconds ->
                    pluralStringResource(R.plurals.validate_otp_timer, seconds, seconds)
                }
                if (countdown != null) {
                    Html(
                        text = countdown,
                        modifier = Modifier
                            .padding(vertical = FairTheme.spacing.small)
                            .testTag("validate otp countdown"),
                        style = FairTheme.typography.body.copy(color = FairTheme.colors.textSecondary),
                    )
                }
                // With secondsLeft null, countdown is null: the timer is hidden and the resend
                // button is shown. Any non-empty countdown text hides the button.
                if (countdown.isNullOrEmpty()) {
                    SecondaryButton(
                        testTag = "validate otp request another button",
                        text = stringResource(R.string.otp_request_new_code),
                        buttonStyle = SecondaryButtonStyle.PRIMARY,
                        onClick = { onEvent(ValidateOtpEvent.RequestNewCode) },
                    )
                }
                // Enabled only at exactly six characters, so "12345" stays disabled and "123456"
                // enables it; this button and the keyboard Done action send the same Confirm
                // event.
                PrimaryButton(
                    R.string.validate_confirmation_code_proceed,
                    "confirmation code continue button",
                    Modifier
                        .padding(top = FairTheme.spacing.extraLarge)
                        .fillMaxWidth(),
                    isEnabled = uiState.code != null && uiState.code.length == 6,
                    onClick = { onEvent(ValidateOtpEvent.Confirm) },
                )
            }
        },
    )
}
