/*
 * Captures every argument of a text field render call so that invoke can replay it with a fresh
 * Composer. kind picks the target: 0 calls TextFieldCalls.renderText, treating value as a String
 * and brushSet as a SolidColorBrush. Any other kind calls renderTextField, treating value as a
 * TextFieldValue.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class TextFieldCallWrapper implements TwoArgFunction {
    /**
     * Set from the last constructor argument; only 0 is told apart, and every other value takes
     * the renderTextField branch.
     */
    public final int kind;
    public final Object value;
    public final Function1 block;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final TextStyle textStyle;
    public final KeyboardOptions colors;
    public final CallbackHolder callbackHolder;
    public final boolean selected;
    public final int count;
    public final int maxCount;
    public final RequestConverter interactionSource;
    public final Function1 transform;
    public final DragHandler dragHandler;
    public final BrushSet brushSet;
    public final ComposeLayout composeLayout;
    /**
     * changedFlags gets its low bit set before conversion, extraChangedFlags is converted
     * unchanged, and defaultFlags is passed through raw.
     */
    public final int changedFlags;
    public final int extraChangedFlags;
    public final int defaultFlags;

    /**
     * Arguments are stored in order; the trailing ints map as i3 to changedFlags, i4 to
     * extraChangedFlags, i5 to defaultFlags and i6 to kind.
     */
    public TextFieldCallWrapper(Object obj, Function1 function1, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, KeyboardOptions keyboardOptions, CallbackHolder callbackHolder, boolean z3, int i, int i2, RequestConverter iRequestConverter, Function1 function12, DragHandler dragHandler, BrushSet brushSet, ComposeLayout composeLayout, int i3, int i4, int i5, int i6) {
        this.kind = i6;
        this.value = obj;
        this.block = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.visible = z2;
        this.textStyle = textStyle;
        this.colors = keyboardOptions;
        this.callbackHolder = callbackHolder;
        this.selected = z3;
        this.count = i;
        this.maxCount = i2;
        this.interactionSource = iRequestConverter;
        this.transform = function12;
        this.dragHandler = dragHandler;
        this.brushSet = brushSet;
        this.composeLayout = composeLayout;
        this.changedFlags = i3;
        this.extraChangedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: changedFlags 4 becomes 4 | 1 = 5 before ComposeBits.changedFlags, and 5
                // stays 5.
                int iChangedFlags = ComposeBits.changedFlags(this.changedFlags | 1);
                int iChangedFlags2 = ComposeBits.changedFlags(this.extraChangedFlags);
                ComposeLayout composeLayout = this.composeLayout;
                // A value of another type, for example a TextFieldValue with kind 0, throws
                // ClassCastException at this cast.
                TextFieldCalls.renderText((String) this.value, this.block, this.modifier, this.enabled, this.visible, this.textStyle, this.colors, this.callbackHolder, this.selected, this.count, this.maxCount, this.interactionSource, this.transform, this.dragHandler, (SolidColorBrush) this.brushSet, composeLayout, composer, iChangedFlags, iChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iChangedFlags3 = ComposeBits.changedFlags(this.changedFlags | 1);
                int iChangedFlags4 = ComposeBits.changedFlags(this.extraChangedFlags);
                ComposeLayout composeLayout2 = this.composeLayout;
                // Passes the same captured fields in the same order as the kind 0 branch; only the
                // casts differ, and brushSet goes through uncast.
                TextFieldCalls.renderTextField((TextFieldValue) this.value, this.block, this.modifier, this.enabled, this.visible, this.textStyle, this.colors, this.callbackHolder, this.selected, this.count, this.maxCount, this.interactionSource, this.transform, this.dragHandler, this.brushSet, composeLayout2, composer2, iChangedFlags3, iChangedFlags4, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
