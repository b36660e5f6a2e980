/*
 * Builds a Compose text field with a decorated label area and platform autofill support.
 * TextFieldCore wraps BasicTextField: the caller always owns the text, local state keeps only
 * selection and composition, and edits are filtered and length-capped before the caller hears of
 * them. An AutofillNode follows the field's window bounds, is requested or cancelled as focus
 * changes, and has its value pushed to the platform on every composition. Decoration goes through
 * LabeledTextField, which picks an animated floating label (FocusIndicator plus PlaceholderLabel),
 * a placeholder shown only while the field is empty, or bare content. BasicTextFieldWithOptions
 * and OutlinedTextFieldCore set defaults and trailing icons, then delegate to TextFieldCore.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package obfuscated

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp

@Composable
internal fun TextFieldCore(
    modifier: Modifier,
    text: AnnotatedString,
    value: String,
    placeholder: String,
    label: String?,
    supportingText: String?,
    isError: Boolean = supportingText != null,
    readOnly: Boolean,
    trailingIcon: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    maxLines: Int,
    enabled: Boolean,
    floatingLabel: Boolean,
    colors: FieldColors,
    inputFilter: Regex?,
    maxLength: Int,
    keyboardOptions: KeyboardOptions,
    keyboardDoneAction: () -> Unit,
    focusRequester: FocusRequester,
    onValueChange: (AnnotatedString) -> Unit,
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit
) {
    // One interaction source is shared by BasicTextField and the decoration box, so the focus
    // state that LabeledTextField reads is the field's real focus.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()
    val focusManager = LocalFocusManager.current
    // Single-line mode follows from maxLines alone: the default of 1 gives a single line, and any
    // other value allows wrapping.
    val singleLine = maxLines == 1
    val view = LocalView.current
    val autofill = LocalAutofill.current
    // Remembered without keys, so the autofill types and onFill from the first composition stay in
    // use. The bounding box starts empty until the first layout pass fills it in.
    val autofillNode = remember {
        AutofillNode(
            autofillTypes = autofillTypes,
            boundingBox = Rect(0f, 0f, 0f, 0f),
            onFill = onFill
        )
    }

    // Focus is never requested automatically when the field first appears.
    val requestFocusOnStart = false
    // Keyed on Unit, so it runs once when the field enters composition, not on recomposition.
    LaunchedEffect(Unit) {
        if (requestFocusOnStart) focusRequester.requestFocus()
    }

    // Holds selection and composition across recompositions. Its text is used only to seed the
    // first value.
    val textFieldValueState = remember { mutableStateOf(TextFieldValue(text)) }
    // Text always comes from the caller, while selection and composition come from local state.
    // TextFieldValue clamps the selection to the new text, so a cursor at 5 over caller text of
    // length 3 becomes 3.
    val textFieldValue = textFieldValueState.value.copy(annotatedString = text)
    // Runs on every composition, not inside an effect, so the platform sees each text the caller
    // supplies, including programmatic changes.
    notifyAutofillValue(view, autofillNode, text)
    // Runs after composition commits. It writes back only when the clamping above changed the
    // selection or composition, or when the field is read-only, where BasicTextField sends no
    // edits that would refresh the state.
    SideEffect {
        if (readOnly ||
            textFieldValue.selection != textFieldValueState.value.selection ||
            textFieldValue.composition != textFieldValueState.value.composition
        ) {
            textFieldValueState.value = textFieldValue
        }
    }
    // Re-created whenever the caller passes new text, so the duplicate check below compares
    // against the caller's latest value.
    val lastText = remember(text) { mutableStateOf(text) }

    val accent = FieldTokens.colors.accent
    // Handles use the accent colour, and the selection highlight uses the same colour at 40%
    // alpha.
    val selectionColors = TextSelectionColors(accent, accent.copy(alpha = 0.4f))
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        // onValueChange removes every match of inputFilter and then rejects the whole edit if the
        // result is longer than maxLength. For example, with maxLength 32, a paste that yields 33
        // characters leaves the field as it was.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                val filtered = if (inputFilter != null) newValue.text.replace(inputFilter, "") else newValue.text
                if (filtered.length <= maxLength) {
                    // Keeps the edit's selection and composition, with the filtered text in place
                    // of the typed text.
                    textFieldValueState.value = newValue.copy(text = filtered)
                    // Only text changes reach the caller. Cursor moves and composition updates
                    // stay local.
                    if (filtered != lastText.value.text) {
                        // The outgoing value is plain text, so any span styles are dropped.
                        val newText = AnnotatedString(filtered)
                        // Updated before the callback, so a repeat edit with the same text is not
                        // reported twice before the caller recomposes.
                        lastText.value = newText
                        onValueChange(newText)
                    }
                }
            },
            modifier = modifier
                .focusRequester(focusRequester)
                .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Focus starts an autofill request for this node. With no autofill in the
                        // composition, nothing happens.
                        autofill?.requestAutofillForNode(autofillNode)
                    } else {
                        // Losing focus, including through the Done action below, cancels any
                        // pending autofill for this node.
                        autofill?.cancelAutofillForNode(autofillNode)
                    }
                },
            enabled = enabled,
            readOnly = readOnly,
            singleLine = singleLine,
            maxLines = maxLines,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                keyboardDoneAction()
            }),
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                LabeledTextField(
                    innerTextField,
                    textFieldValue.text,
                    value,
                    placeholder,
                    supportingText,
                    floatingLabel,
                    trailingIcon,
                    interactionSource,
                    enabled,
                    colors
                )
            }
        )
    }
}

/**
 * Draws a spacer, then indented full-width text under a test tag. The view announces the text to
 * accessibility services when it first appears and again whenever it changes.
 */
@Composable
internal fun TaggedText(
    text: String,
    testTag: String,
    color: Color,
    style: TextStyle
) {
    Spacer(Modifier.fillMaxWidth().height(Dimens.spacing.labelSpacing))
    Text(
        text = text,
        modifier = Modifier
            .testTag(testTag)
            .fillMaxWidth()
            .padding(start = Dimens.spacing.textIndent),
        color = color,
        style = style
    )

    val view = LocalView.current
    LaunchedEffect(text) {
        view.announceForAccessibility(text)
    }
}

/**
 * Lays out the field's decoration in a row: a label-and-content column on the left and the
 * optional trailing icon on the right. `value` is the displayed text and decides whether a
 * placeholder shows. `label` is used only to build the placeholder's test tag.
 */
@Composable
internal fun LabeledTextField(
    content: @Composable () -> Unit,
    value: String,
    label: String,
    placeholder: String?,
    supportingText: String?,
    floatingLabel: Boolean,
    trailingIcon: (@Composable () -> Unit)?,
    interactionSource: InteractionSource,
    enabled: Boolean,
    colors: FieldColors
) {
    // For example, a label of "email" gives the tag "email label".
    val labelTag = "$label label"
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no placeholder, the content is shown bare, with the supporting text as its content
        // description.
        if (!placeholder.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.spacing.contentPadding)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                if (floatingLabel) {
                    // Focus wins over content. An unfocused field holding "abc" is
                    // UnfocusedNotEmpty, so its label stays raised.
                    val phase = if (interactionSource.collectIsFocusedAsState().value) {
                        InputPhase.Focused
                    } else if (value.isEmpty()) {
                        InputPhase.UnfocusedEmpty
                    } else {
                        InputPhase.UnfocusedNotEmpty
                    }
                    FocusIndicator(phase) { progress ->
                        PlaceholderLabel(
                            text = placeholder,
                            label = labelTag,
                            description = supportingText,
                            style = FieldTokens.typography.body,
                            labelHeight = FieldTokens.sizes.labelOffset,
                            progress = progress,
                            colors = colors,
                            enabled = enabled
                        )
                    }
                    // The input is always pushed down by the label offset, so the raised label
                    // never covers it, even while the label sits centred.
                    ContentBox(Modifier.padding(top = FieldTokens.sizes.labelOffset), content)
                } else {
                    Box {
                        // Without the floating label, the placeholder overlays the content in the
                        // same Box and disappears on the first character.
                        if (value.isEmpty()) {
                            PlaceholderLabel(
                                text = placeholder,
                                label = labelTag,
                                description = supportingText,
                                style = FieldTokens.typography.body,
                                labelHeight = null,
                                progress = null,
                                colors = colors,
                                enabled = enabled
                            )
                        }
                        ContentBox(content = content)
                    }
                }
            }
        } else {
            Column(
                modifier = Modifier
                    .padding(Dimens.spacing.contentPadding)
                    .semantics {
                        // Without supporting text, no content description is set, and the field's
                        // own semantics apply.
                        if (supportingText != null) contentDescription = supportingText
                    },
                verticalArrangement = Arrangement.Center
            ) {
                ContentBox(content = content)
            }
        }

        // SpaceBetween together with the weighted column pushes the icon to the row's end.
        trailingIcon?.invoke()
    }
}

@Composable
internal fun ContentBox(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Wraps content in a Box so callers can pass padding around the inner text field.
    Box(modifier) {
        content()
    }
}

@Composable
internal fun PlaceholderLabel(
    text: String,
    label: String,
    bottomPadding: Dp = 0.dp,
    description: String?,
    style: TextStyle,
    labelHeight: Dp?,
    progress: Float?,
    colors: FieldColors,
    enabled: Boolean
) {
    // Moves the label from the vertical centre of the field to the top as progress goes to 1.
    val topPadding = if (labelHeight != null && progress != null) {
        // The start offset centres the label in the field height. If fieldHeight were 56dp and
        // labelHeight 16dp, it would move from 20dp at progress 0, to 10dp at 0.5, to 0dp at 1.
        // The clamp keeps the padding from going negative when the label is taller than the field.
        lerp(FieldTokens.sizes.fieldHeight / 2 - labelHeight / 2, 0.dp, progress).coerceAtLeast(0.dp)
    } else {
        0.dp
    }
    // Clipped to one line with an ellipsis. The description, when given, replaces the text for
    // accessibility.
    Text(
        text = text,
        modifier = Modifier
            .testTag(label)
            .padding(top = topPadding, bottom = bottomPadding)
            .semantics { contentDescription = description ?: text },
        color = colors.placeholderColor(enabled).value,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

@Composable
internal fun FocusIndicator(
    phase: InputPhase,
    content: @Composable (Float) -> Unit
) {
    // The label string names this transition in animation tooling.
    val transition = updateTransition(phase, label = "TextFieldInputState")
    // Focused and UnfocusedNotEmpty both map to 1, so moving between them does not animate. Only
    // entering or leaving the empty, unfocused state moves the label.
    val progress by transition.animateFloat(transitionSpec = { tween() }) {
        when (it) {
            InputPhase.Focused -> 1f
            InputPhase.UnfocusedEmpty -> 0f
            InputPhase.UnfocusedNotEmpty -> 1f
        }
    }
    content(progress)
}

@Composable
internal fun MeasuredTextLayer(
    text: String,
    style: TextStyle,
    content: @Composable () -> Unit
) {
    // The policy is rebuilt only when text changes, and the text also serves as the subcomposition
    // slot id.
    val measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(text) {
        { constraints ->
            val placeables = subcompose(text, content).map { it.measure(constraints) }
            // Width and height are the largest of each taken separately. No children gives a 0×0
            // layout.
            val width = placeables.maxOfOrNull { it.width } ?: 0
            val height = placeables.maxOfOrNull { it.height } ?: 0
            layout(width, height) {
                placeables.forEach { it.placeRelative(0, 0) }
            }
        }
    }
    SubcomposeLayout(measurePolicy = measurePolicy)
}

/**
 * Password-oriented field. Whitespace is stripped by default, input is capped at 32 characters,
 * the keyboard is set to password with Done, and the autofill type is password. It adds a clear
 * button and a visibility toggle.
 */
@Composable
fun BasicTextFieldWithOptions(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    value: String,
    placeholder: String,
    supportingText: String? = null,
    maxLines: Int = 1,
    maxLength: Int = 32,
    inputFilter: Regex? = Regex("\\s"),
    enabled: Boolean = true,
    floatingLabel: Boolean = true,
    colors: FieldColors = DefaultFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done
    ),
    autofillTypes: List<AutofillType> = listOf(AutofillType.Password),
    keyboardDoneAction: () -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
    onTextChange: (AnnotatedString) -> Unit,
    onValueChange: (String) -> Unit,
    onFill: (String) -> Unit = {}
) {
    // Starts false, so the text is masked at first. The toggle below flips it and switches the
    // visual transformation.
    val passwordVisible = remember { mutableStateOf(false) }
    // An empty supporting string counts as no error here. It affects only the icon tint.
    val hasError = !supportingText.isNullOrEmpty()
    val iconColor = colors.iconColor(enabled, hasError).value
    // Passes no label and is never read-only. The core's AnnotatedString callback is reduced to
    // plain text for onValueChange.
    TextFieldCore(
        modifier = modifier,
        text = text,
        value = value,
        placeholder = placeholder,
        label = null,
        supportingText = supportingText,
        readOnly = false,
        trailingIcon = {
            Row {
                // The clear button appears only while text is present. It reports through
                // onTextChange, not onValueChange, so it skips the core's filter and duplicate
                // check.
                if (text.isNotEmpty()) {
                    IconButton(onClick = { onTextChange(AnnotatedString("")) }, enabled = enabled) {
                        Icon(Icons.Filled.Clear, contentDescription = null, tint = iconColor)
                    }
                }
                // Requests focus after toggling, so tapping the icon keeps the field focused.
                IconButton(
                    onClick = {
                        passwordVisible.value = !passwordVisible.value
                        focusRequester.requestFocus()
                    },
                    enabled = enabled
                ) {
                    Icon(Icons.Filled.Lock, contentDescription = null, tint = iconColor)
                }
            }
        },
        visualTransformation = if (passwordVisible.value) PlainTextTransformation() else MaskedTextTransformation(0),
        maxLines = maxLines,
        enabled = enabled,
        floatingLabel = floatingLabel,
        colors = colors,
        inputFilter = inputFilter,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        keyboardDoneAction = keyboardDoneAction,
        focusRequester = focusRequester,
        onValueChange = { onValueChange(it.text) },
        autofillTypes = autofillTypes,
        onFill = onFill
    )
}

/**
 * General-purpose field. By default it has no filter and maxLength is Int.MAX_VALUE, so the length
 * check never rejects an edit. The keyboard defaults to text with Next.
 */
@Composable
internal fun OutlinedTextFieldCore(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    value: String,
    placeholder: String,
    label: String? = null,
    supportingText: String? = null,
    maxLines: Int = 1,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    isError: Boolean = supportingText != null,
    floatingLabel: Boolean = true,
    showClearButton: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    inputFilter: Regex? = null,
    maxLength: Int = Int.MAX_VALUE,
    colors: DefaultFieldColors = DefaultFieldColors(),
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    ),
    keyboardDoneAction: () -> Unit = {},
    focusRequester: FocusRequester = remember { FocusRequester() },
    autofillTypes: List<AutofillType> = emptyList(),
    onFill: (String) -> Unit = {},
    onValueChange: (AnnotatedString) -> Unit
) {
    TextFieldCore(
        modifier = modifier,
        text = text,
        value = value,
        placeholder = placeholder,
        label = label,
        supportingText = supportingText,
        isError = isError,
        readOnly = readOnly,
        trailingIcon = {
            if (showClearButton && enabled && text.isNotEmpty()) {
                // Shown only when the button is enabled, the field is enabled and there is text.
                // It sends empty text straight to the caller and then requests focus for the
                // field.
                IconButton(onClick = {
                    onValueChange(AnnotatedString(""))
                    focusRequester.requestFocus()
                }) {
                    Icon(
                        Icons.Filled.Clear,
                        contentDescription = null,
                        tint = colors.iconColor(enabled, false).value
                    )
                }
            }
        },
        visualTransformation = visualTransformation,
        maxLines = maxLines,
        enabled = enabled,
        floatingLabel = floatingLabel,
        colors = colors,
        inputFilter = inputFilter,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        keyboardDoneAction = keyboardDoneAction,
        focusRequester = focusRequester,
        onValueChange = onValueChange,
        autofillTypes = autofillTypes,
        onFill = onFill
    )
}

/**
 * Tells the platform autofill service about the current text, identified by the host view plus the
 * node's id.
 */
internal fun notifyAutofillValue(view: View, autofillNode: AutofillNode, text: AnnotatedString) {
    // AutofillManager exists only from API 26, so on older devices this does nothing.
    if (Build.VERSION.SDK_INT >= 26) {
        val autofillManager = view.context.getSystemService(AutofillManager::class.java)
        // If the service is unavailable, the safe call skips the notification.
        autofillManager?.notifyValueChanged(view, autofillNode.id, AutofillValue.forText(text))
    }
}
