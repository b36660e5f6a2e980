/*
 * Semantics node for an editable text field. On each semantics pass, it publishes the edited and
 * unfiltered text, the selection, the IME action and a set of accessibility actions. Which actions
 * are offered depends on the focus, read-only and password flags. The companion commitText applies
 * accessibility text commits: it goes through the active input session when one exists, and
 * otherwise replaces the value outright with the caret at the end.
 */
package obfuscated

import androidx.compose.ui.focus.FocusRequester

@DataClassAnnotation
@NodeMarker
internal class TextFieldNode : BaseNode(), SemanticsContributor {
    lateinit var unfilteredValue: TransformedText
    lateinit var fieldValue: TextFieldValue
    var textLayoutState: EditProcessor? = null
    var isReadOnly: Boolean = false
    var isFocused: Boolean = false
    var isPassword: Boolean = false
    lateinit var scrollState: OffsetMapping
    var keyboardActions: TextFieldSelectionManager? = null
    lateinit var layoutConstraints: ConstraintsHolder
    var focusRequester: FocusRequester? = null

    override fun shouldAutoInvalidate() = true

    /**
     * The fields fieldValue, unfilteredValue and layoutConstraints are read here, so all three
     * lateinit fields must be assigned first or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun applySemantics(fm: SemanticsPropertyReceiver) {
        // EditableText carries the current field value, while Text below carries the unfiltered
        // value.
        fm[TextSemantics.EditableText] = fieldValue.text

        fm[TextSemantics.Text] = unfilteredValue.text

        fm[TextSemantics.TextSelectionRange] = fieldValue.selection

        fm[TextSemantics.ContentDataType] = ProviderHolder6.Companion.EMPTY

        fm[SheetSemanticsKeys.GetTextLayoutResult] =
                SemanticsAction(
                        onInvoke = TextFieldCallback(this, 0),
                )

        // An unfocused field is marked invisible to the user.
        if (!isFocused) {
            fm.invisibleToUser()
        }

        if (isPassword) {
            fm[TextSemantics.Password] = Unit
        }

        // Editing actions need focus and a writable field. For example, a focused read-only field
        // gets IsEditable false and no SetText, InsertTextAtCursor, cut or paste.
        val isEditable = isFocused && !isReadOnly

        fm[TextSemantics.IsEditable] = isEditable

        fm.setEditable(TextFieldCallback(this, 1))

        if (isEditable) {
            fm[SheetSemanticsKeys.SetText] =
                    SemanticsAction(
                            onInvoke = TextFieldCallback(this, 2),
                    )

            fm[SheetSemanticsKeys.InsertTextAtCursor] =
                    SemanticsAction(onInvoke = ActionLambda(1, this, fm))
        }

        fm[SheetSemanticsKeys.SetSelection] =
                SemanticsAction(
                        onInvoke = LambdaDispatcher(1, this),
                )

        // Wraps the raw imeAction held by layoutConstraints.
        fm[TextSemantics.ImeAction] = ImeAction(layoutConstraints.imeAction)

        fm[SheetSemanticsKeys.OnImeAction] =
                SemanticsAction(
                        onInvoke = TextFieldActionCallback(this, 6),
                )

        fm.setClickAction(TextFieldActionCallback(this, 7))

        fm[SheetSemanticsKeys.OnLongClick] =
                SemanticsAction(onInvoke = TextFieldActionCallback(this, 1))

        // Copying is offered only for a non-empty selection in a field that is not a password.
        if (!fieldValue.selection.collapsed && !isPassword) {
            fm[SheetSemanticsKeys.CopyText] =
                    SemanticsAction(
                            onInvoke = TextFieldActionCallback(this, 2),
                    )
            // Cut also requires an editable field, so a read-only field with a selection offers
            // copy but not cut.
            if (isFocused && !isReadOnly) {
                fm[SheetSemanticsKeys.CutText] =
                        SemanticsAction(
                                onInvoke = TextFieldActionCallback(this, 3),
                        )
            }
        }
        // Paste depends only on focus and read-only state, not on the selection or the password
        // flag.
        if (isFocused && !isReadOnly) {
            fm[SheetSemanticsKeys.PasteText] =
                    SemanticsAction(onInvoke = TextFieldActionCallback(this, 5))
        }
    }

    companion object {
        @JvmStatic
        fun commitText(
                state: EditProcessor,
                text: String,
                readOnly: Boolean,
                enabled: Boolean,
        ) {
            // A read-only or disabled field ignores the commit entirely.
            if (!readOnly && enabled) {
                val editProcessor: EditProcessor = state
                val textInputSession = editProcessor.inputSession
                val onValueChange = editProcessor.onValueChange
                if (textInputSession != null) {
                    // Composition is finished before the text is committed, and cursor position 1
                    // places the caret just after the inserted text.
                    val newValue =
                            editProcessor.processor.applyCommands(
                                    listOf(
                                            FinishComposingTextCommand(),
                                            CommitTextCommand(text, 1),
                                    )
                            )
                    // Only the session that is still active forwards the new state to the platform.
                    if (textInputSession.textInputService.currentInputSession.get() == textInputSession) {
                        textInputSession.platformTextInputService.updateState(null, newValue)
                    }
                    // The caller's onValueChange receives the processed value on both paths.
                    onValueChange.invoke(newValue)
                    // Returning here skips the session-less fallback below.
                    return
                }
                // With no session, the text replaces the whole value and the selection collapses
                // at its end. For example, "abc" gives the range 3..3.
                onValueChange.invoke(
                        TextFieldValue(
                                TextRangeUtils.textRange(
                                        text.length,
                                        text.length,
                                ),
                                text,
                                4,
                        )
                )
            }
        }
    }
}
