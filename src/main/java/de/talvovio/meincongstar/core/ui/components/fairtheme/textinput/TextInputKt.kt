package de.talvovio.meincongstar.core.ui.components.fairtheme.textinput

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import android.view.autofill.AutofillValue
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import obfuscated.DefaultTextInputColors
import obfuscated.FairTheme
import obfuscated.TextInputColors
import timber.log.Timber

/**
 * Base text input field with all necessary styling.
 *
 * @param modifier The outer modifier.
 * @param value The value of the text field.
 * @param label The label of the text field.
 * @param testTag The test tag of the text field.
 * @param contentDescription The content description of the text field.
 * @param errorText The error message of the text field.
 * @param isError Whether the text field is in error state.
 * @param placeCursorAtEnd Whether the cursor is kept at the end of the text.
 * @param trailingIcon Composable shown at the end of the text field.
 * @param visualTransformation The visual transformation of the text field.
 * @param maxLines The maximum number of lines of the text field.
 * @param enabled Whether the text field is enabled.
 * @param animateLabel Whether the label is animated between placeholder and label position.
 * @param colors The colors of the text field.
 * @param regex The regular expression used on value change.
 * @param maxLength The maximum number of characters of the text field.
 * @param keyboardOptions The keyboard options of the text field.
 * @param keyboardDoneAction Action to perform when the keyboard "Done"-button is pressed.
 * @param focusRequester The focus requester of the text field.
 * @param onValueChange Called when the value of the text field changes.
 * @param autofillTypes The autofill types of the text field.
 * @param onFill Called when the text field is filled by autofill.
 *
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun BaseTextInput(
    modifier: Modifier,
    value: AnnotatedString,
    label: String,
    testTag: String,
    contentDescription: String?,
    errorText: String?,
    isError: Boolean = errorText != null,
    placeCursorAtEnd: Boolean,
    trailingIcon: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    maxLines: Int,
    enabled: Boolean,
    animateLabel: Boolean,
    colors: TextInputColors,
    regex: Regex?,
    maxLength: Int,
    keyboardOptions: KeyboardOptions,
    keyboardDoneAction: () -> Unit,
    focusRequester: FocusRequester,
    onValueChange: (String) -> Unit,
    autofillTypes: ImmutableList<AutofillType>,
    onFill: ((String) -> Unit)?,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val focusManager = LocalFocusManager.current
    val singleLine = maxLines == 1
    val view = LocalView.current
    val autofill = LocalAutofill.current
    val autofillNode = remember {
        AutofillNode(autofillTypes = autofillTypes, onFill = onFill).apply {
            // Starts with an empty box; the real window bounds are set once the field is laid out,
            // before the autofill service needs them to place its popup.
            boundingBox = Rect(0f, 0f, 0f, 0f)
        }
    }

    // Always false, so the effect below never requests focus on first composition.
    val shouldFocus = false
    // Keyed on Unit, so this runs only once per entry into composition, not on later
    // recompositions.
    LaunchedEffect(Unit) {
        if (shouldFocus) {
            focusRequester.requestFocus()
        }
    }

    val textFieldValueState = remember { mutableStateOf(TextFieldValue(annotatedString = value)) }
    // The held state keeps selection and composition across recompositions, but the text always
    // comes from the caller's value, so the caller stays the source of truth and a value it never
    // takes back is never shown.
    val textFieldValue = textFieldValueState.value.copy(annotatedString = value)

    // Push the current value to the platform autofill service
    notifyAutofillValue(view, autofillNode, value)

    // Runs after every successful composition, storing the merged value so the next composition
    // starts from the caller's text with the last known selection; with placeCursorAtEnd the
    // cursor is moved to the end each time, e.g. value "abc" gives selection 3.
    SideEffect {
        textFieldValueState.value = if (placeCursorAtEnd) {
            textFieldValue.copy(selection = TextRange(textFieldValue.text.length))
        } else {
            textFieldValue
        }
    }

    // Reset whenever the caller passes a new value, so onValueChange fires only for text that
    // differs from what the caller last gave or what was last reported; cursor-only moves and
    // repeated identical edits do not call back.
    val lastValue = remember(value) { mutableStateOf(value) }

    val selectionColor = FairTheme.colors.selection

    CompositionLocalProvider(
        LocalTextSelectionColors provides TextSelectionColors(
            handleColor = selectionColor,
            backgroundColor = selectionColor.copy(alpha = 0.4f),
        )
    ) {
        Column(modifier = modifier) {
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newValue ->
                    val newText = regex?.let { newValue.text.replace(it, "") } ?: newValue.text
                    if (newText.length <= maxLength) {
                        // Stores the filtered text with the keyboard's selection even when the
                        // text is unchanged, so cursor moves and selections still take effect; an
                        // edit longer than maxLength is dropped whole, keeping the previous text
                        // and cursor.
                        textFieldValueState.value = newValue.copy(text = newText)
                        // Compares the filtered text, so typing a character the regex removes (for
                        // example a space with the default password regex) changes nothing and
                        // does not call onValueChange.
                        if (lastValue.value.text != newText) {
                            lastValue.value = AnnotatedString(newText)
                            onValueChange(newText)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag(testTag)
                    .focusRequester(focusRequester)
                    .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                    .onFocusChanged { state ->
                        autofill?.run {
                            // Autofill is requested only while focused and cancelled on focus
                            // loss, so a suggestion popup never stays attached to a field the user
                            // has left.
                            if (state.isFocused) {
                                requestAutofillForNode(autofillNode)
                            } else {
                                cancelAutofillForNode(autofillNode)
                            }
                        }
                    },
                enabled = enabled,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onDone = {
                    keyboardDoneAction()
                    focusManager.clearFocus()
                }),
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextInputLayout(
                        innerTextField = innerTextField,
                        value = textFieldValue.text,
                        testTag = testTag,
                        label = label,
                        contentDescription = contentDescription,
                        animateLabel = animateLabel,
                        trailingIcon = trailingIcon,
                        interactionSource = interactionSource,
                        enabled = enabled,
                        colors = colors,
                    )
                },
            )
            // Both conditions are required: isError may be passed explicitly by TextInput,
            // and an error state without text shows no bottom label.
            if (isError && errorText != null) {
                BottomLabel(
                    text = errorText,
                    testTag = testTag + " error",
                    color = colors.labelColor(enabled).value,
                    style = FairTheme.typography.placeholder,
                )
            }
        }
    }
}

/**
 * Shows a message below the field and announces it to accessibility services whenever the text
 * changes.
 */
@Composable
internal fun BottomLabel(text: String, testTag: String, color: Color, style: TextStyle) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(FairTheme.spacing.bottomLabelTop)
    )
    Text(
        text = text,
        modifier = Modifier
            .testTag(testTag)
            .fillMaxWidth()
            .padding(start = FairTheme.spacing.bottomLabelStart),
        color = color,
        style = style
    )
    val view = LocalView.current

    // Keyed on text, so the same message is announced once and a new message is announced again.
    LaunchedEffect(key1 = text) {
        // An announcement failure is logged and swallowed so it cannot break composition of the
        // error label.
        try {
            view.announceForAccessibility(text)
        } catch (exception: Exception) {
            Timber.e(
                exception,
                "Caught exception while trying to announce error message to the user"
            )
        }
    }
}

/**
 * Lays out the label or placeholder, the editable text and an optional trailing icon in one row;
 * the label takes the remaining width so the icon stays at the end.
 */
@Composable
internal fun TextInputLayout(
    innerTextField: @Composable () -> Unit,
    value: String,
    testTag: String,
    label: String?,
    contentDescription: String?,
    animateLabel: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    interactionSource: InteractionSource,
    enabled: Boolean,
    colors: TextInputColors,
) {
    val labelTag = testTag + " label"
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no label the whole content description is put on the column semantics instead,
        // since there is no Placeholder to carry it.
        if (!label.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = FairTheme.spacing.inputHorizontal)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                if (animateLabel) {
                    val isFocused by interactionSource.collectIsFocusedAsState()
                    AnimateLabelPhase(
                        phase = when {
                            isFocused -> InputPhase.Focused
                            value.isEmpty() -> InputPhase.UnfocusedEmpty
                            else -> InputPhase.UnfocusedNotEmpty
                        }
                    ) { progress ->
                        Placeholder(
                            text = label,
                            testTag = labelTag,
                            contentDescription = contentDescription,
                            style = FairTheme.typography.placeholder,
                            textHeight = FairTheme.dimensions.labelSpacing,
                            progress = progress,
                            colors = colors,
                            enabled = enabled,
                        )
                    }
                    // The text is pushed down by the label height so the raised label sits above
                    // it rather than over it.
                    TextInputContainer(
                        Modifier.padding(top = FairTheme.dimensions.labelSpacing),
                        innerTextField
                    )
                } else {
                    Box {
                        // Without animation the label acts as a plain placeholder and disappears
                        // as soon as any text is entered.
                        if (value.isEmpty()) {
                            Placeholder(
                                text = label,
                                testTag = labelTag,
                                contentDescription = contentDescription,
                                style = FairTheme.typography.placeholder,
                                textHeight = null,
                                progress = null,
                                colors = colors,
                                enabled = enabled,
                            )
                        }
                        TextInputContainer(content = innerTextField)
                    }
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(FairTheme.spacing.inputHorizontal)
                    .semantics {
                        contentDescription?.let { this.contentDescription = it }
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                TextInputContainer(content = innerTextField)
            }
        }
        trailingIcon?.invoke()
    }
}

@Composable
internal fun TextInputContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier) {
        content()
    }
}

@Composable
internal fun Placeholder(
    text: String,
    testTag: String,
    bottomPadding: Dp = 0.dp,
    contentDescription: String?,
    style: TextStyle,
    textHeight: Dp?,
    progress: Float?,
    colors: TextInputColors,
    enabled: Boolean,
) {
    // Moves the text from the vertical center of the input up to the top while the label animates
    val topPadding = if (textHeight != null && progress != null) {
        // At progress 0 the label is vertically centred in the input: with inputHeight 56.dp and
        // textHeight 16.dp the padding is 28 - 8 = 20.dp; at progress 1 it is 0.dp. Clamped so a
        // label taller than the input never yields a negative padding.
        lerp(FairTheme.dimensions.inputHeight / 2f - textHeight / 2f, 0.dp, progress).coerceAtLeast(0.dp)
    } else {
        0.dp
    }
    Text(
        text = text,
        modifier = Modifier
            .testTag(testTag)
            .padding(top = topPadding, bottom = bottomPadding)
            .semantics { this.contentDescription = contentDescription ?: text },
        color = colors.labelColor(enabled).value,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        style = style
    )
}

/**
 * Maps the input phase to a label progress of 0 or 1 and animates between them with the default
 * tween.
 */
@Composable
internal fun AnimateLabelPhase(phase: InputPhase, content: @Composable (Float) -> Unit) {
    val transition = updateTransition(targetState = phase, label = "TextFieldInputState")
    val labelProgress by transition.animateFloat(
        transitionSpec = { tween() }
    ) {
        when (it) {
            InputPhase.Focused -> 1f
            InputPhase.UnfocusedEmpty -> 0f
            InputPhase.UnfocusedNotEmpty -> 1f
        }
    }
    content(labelProgress)
}

@Composable
internal fun TextInputSlot(text: String, style: TextStyle, content: @Composable (Dp) -> Unit) {
    // Measures the text first so its height can be passed to the content; remembered by text,
    // style and content, so a change of any of them builds a new policy.
    val measurePolicy: SubcomposeMeasureScope.(Constraints) -> MeasureResult = remember(text, style, content) {
        { constraints ->
            val textHeight = subcompose("text") { Text(text = text, style = style) }
                .first()
                .measure(constraints)
                .height
                .toDp()
            val placeables = subcompose("content") { content(textHeight) }.map { it.measure(constraints) }
            // With no placeables the layout collapses to 0 by 0 instead of failing on an empty
            // list.
            val width = placeables.maxOfOrNull { it.width } ?: 0
            val height = placeables.maxOfOrNull { it.height } ?: 0
            layout(width, height) {
                // All content is stacked at the top-left; the slot is as large as the largest
                // child.
                placeables.forEach { it.place(0, 0) }
            }
        }
    }
    SubcomposeLayout(measurePolicy = measurePolicy)
}

/**
 * A text input field for passwords.
 *
 * @param modifier The outer modifier.
 * @param value The value of the text field.
 * @param label The label of the text field.
 * @param testTag The test tag of the text field.
 * @param errorText The error message of the text field.
 * @param maxLines The maximum number of lines of the text field.
 * @param maxLength The maximum number of characters of the text field.
 * @param regex The regular expression used on value change.
 * @param enabled Whether the text field is enabled.
 * @param animateLabel Whether the label is animated between placeholder and label position.
 * @param colors The colors of the text field.
 * @param keyboardOptions The keyboard options of the text field.
 * @param autofillTypes The autofill types of the text field.
 * @param keyboardDoneAction Action to perform when the keyboard "Done"-button is pressed.
 * @param focusRequester The focus requester of the text field.
 * @param onPasswordVisibilityChange Called when the password visibility changes.
 * @param onValueChange Called when the value of the text field changes.
 * @param onFill Called when the text field is filled by autofill.
 *
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    value: AnnotatedString,
    label: String,
    testTag: String,
    errorText: String? = null,
    maxLines: Int = 1,
    maxLength: Int = 32,
    regex: Regex? = Regex("\\s"),
    enabled: Boolean = true,
    animateLabel: Boolean = true,
    colors: TextInputColors = DefaultTextInputColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
    autofillTypes: ImmutableList<AutofillType> = persistentListOf(AutofillType.Password),
    keyboardDoneAction: () -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onPasswordVisibilityChange: ((Boolean) -> Unit)?,
    onValueChange: (String) -> Unit,
    onFill: ((String) -> Unit)? = {},
) {
    // Refocusing after a visibility toggle is limited to API 26+, the level where the platform
    // autofill framework exists.
    val supportsAutofill = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    val passwordVisible = remember { mutableStateOf(false) }
    val iconColor = colors.iconColor(enabled, !errorText.isNullOrEmpty()).value
    BaseTextInput(
        modifier = modifier,
        value = value,
        label = label,
        testTag = testTag,
        contentDescription = null,
        errorText = errorText,
        placeCursorAtEnd = false,
        trailingIcon = {
            IconButton(
                onClick = {
                    passwordVisible.value = !passwordVisible.value
                    onPasswordVisibilityChange?.invoke(passwordVisible.value)
                    if (supportsAutofill) {
                        // Clicking the toggle can take focus from the field; requesting it back
                        // keeps the keyboard and autofill session on the password field.
                        focusRequester.requestFocus()
                    }
                },
                enabled = enabled,
            ) {
                Icon(
                    imageVector = if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                    contentDescription = label,
                    tint = iconColor,
                )
            }
        },
        visualTransformation = if (passwordVisible.value) {
            VisualTransformation.None
        } else {
            // Rebuilt on each toggle; the field re-renders the same text masked or in plain form
            // without changing the stored value.
            PasswordVisualTransformation()
        },
        maxLines = maxLines,
        enabled = enabled,
        animateLabel = animateLabel,
        colors = colors,
        regex = regex,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        keyboardDoneAction = keyboardDoneAction,
        focusRequester = focusRequester,
        onValueChange = { onValueChange(it) },
        autofillTypes = autofillTypes,
        onFill = onFill,
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TextInput(
    modifier: Modifier = Modifier,
    value: AnnotatedString,
    label: String,
    testTag: String,
    contentDescription: String? = null,
    errorText: String? = null,
    maxLines: Int = 1,
    enabled: Boolean = true,
    placeCursorAtEnd: Boolean = false,
    isError: Boolean = errorText != null,
    animateLabel: Boolean = true,
    showClearButton: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    regex: Regex? = null,
    maxLength: Int = Int.MAX_VALUE,
    colors: DefaultTextInputColors = DefaultTextInputColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    ),
    keyboardDoneAction: () -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    autofillTypes: PersistentList<AutofillType> = persistentListOf(),
    onFill: ((String) -> Unit)? = {},
    onValueChange: (String) -> Unit
) {
    // maxLength defaults to Int.MAX_VALUE and regex to null here, so unlike TextField no
    // characters are filtered and no length limit applies by default.
    BaseTextInput(
        modifier = modifier,
        value = value,
        label = label,
        testTag = testTag,
        contentDescription = contentDescription,
        errorText = errorText,
        isError = isError,
        placeCursorAtEnd = placeCursorAtEnd,
        trailingIcon = {
            if (showClearButton && value.isNotEmpty()) {
                IconButton(
                    onClick = {
                        onValueChange("")
                        focusRequester.requestFocus()
                    },
                    enabled = enabled,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = label,
                        tint = colors.iconColor(enabled, false).value,
                    )
                }
            }
        },
        visualTransformation = visualTransformation,
        maxLines = maxLines,
        enabled = enabled,
        animateLabel = animateLabel,
        colors = colors,
        regex = regex,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        keyboardDoneAction = keyboardDoneAction,
        focusRequester = focusRequester,
        onValueChange = onValueChange,
        autofillTypes = autofillTypes,
        onFill = onFill,
    )
}

/**
 *  Notifies the platform autofill manager about the current value of the text field.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun notifyAutofillValue(view: View, autofillNode: AutofillNode, value: AnnotatedString) {
    // AutofillManager exists only from API 26; on older devices nothing is reported.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Called on every composition of BaseTextInput, so the service sees each new value; if the
        // service is unavailable the call is skipped.
        view.context.getSystemService(
            AutofillManager::class.java
        )?.notifyValueChanged(view, autofillNode.id, AutofillValue.forText(value))
    }
}

/** Where a text input stands, for the label animation: focused, or unfocused with or without text. */
internal enum class InputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty,
}
