/*
 * Handles a tap on a text field as a one-argument function. When the field is unfocused it calls
 * the focus manager; when it is focused but not editable it shows the input session. Then, if the
 * field is focused and enabled, it either clears the selection or moves the cursor to the tapped
 * position. It reads and writes the shared TextInputState and always returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class SelectionTapHandler implements Function1 {

    public final TextInputState state;
    public final androidx.compose.ui.focus.u focusManager;
    public final boolean isEditable;
    public final boolean isEnabled;
    public final FieldSelectionManager clipboard;
    public final OffsetMapping offsetMapping;

    public SelectionTapHandler(TextInputState state, androidx.compose.ui.focus.u focusManager, boolean isEditable, boolean isEnabled, FieldSelectionManager clipboard, OffsetMapping offsetMapping) {
        this.state = state;
        this.focusManager = focusManager;
        this.isEditable = isEditable;
        this.isEnabled = isEnabled;
        this.clipboard = clipboard;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object p0) {
        NoopBudget it = (NoopBudget) p0;
        if (!state.hasFocus()) {
            androidx.compose.ui.focus.u.d(focusManager);
        } else if (!isEditable) {
            DialogController inputSession = state.controller;
            // The controller may be null, in which case nothing is shown.
            if (inputSession != null) {
                inputSession.show();
            }
        }
        // hasFocus is read again here, so the cursor moves during this same tap only if focus is
        // already reported by now.
        if (state.hasFocus()) {
            if (isEnabled) {
                // In selection mode a tap clears the selection at the tapped point instead of
                // moving the cursor.
                if (state.getHandleMode() == HandleMode.Selection) {
                    clipboard.deselect(it);
                } else {
                    ConstraintClamp layoutResult = state.getLayoutResult();
                    // Without a layout result no offset can be computed, so the tap leaves the
                    // value unchanged.
                    if (layoutResult != null) {
                        long j = it.packedValue;
                        // The packed tap position is turned into a character offset in the
                        // laid-out, transformed text, then mapped back to the original text so the
                        // stored cursor refers to the unmodified value.
                        int rawOffset = layoutResult.offsetAt(j, true);
                        int newRawOffset = offsetMapping.transformedToOriginal(rawOffset);
                        // The new value keeps the text and sets a collapsed range whose start
                        // equals its end, so a tap that maps to original offset 4 gives the range
                        // 4..4.
                        FieldValue newTextFieldValue = FieldValue.copyWith(state.processor.value, null, TextRangeUtils.packRange(newRawOffset, newRawOffset), 5);
                        state.onValueChange.invoke(newTextFieldValue);
                        // The handle mode switches to Cursor only when the text is non-empty, so
                        // an empty field keeps its current mode.
                        if (state.delegate.annotated.text.length() > 0) {
                            HandleMode handleMode = HandleMode.Cursor;
                            ((ObservableState) state.handleModeState).setValue(handleMode);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

}
