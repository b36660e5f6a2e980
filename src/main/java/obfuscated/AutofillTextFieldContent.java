/*
 * Captures every argument of one text-field call so it can be replayed later: the constructor
 * copies twenty-two values and four int masks into final fields, and invoke passes them back, in
 * the same order, to AutofillTextFields.TextFieldCore together with the Composer it receives. The
 * object holds no other state, so each invoke repeats the same call apart from the Composer it is
 * given.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AutofillTextFieldContent implements TwoArgFunction {
    public final FieldColors colors;
    /**
     * First changed-flag mask; invoke sets its lowest bit before handing it to
     * ComposeBits.updateChangedFlags, so a stored 6 reaches the helper as 7.
     */
    public final int $$changed;
    public final int $$changed1;
    public final androidx.compose.ui.focus.u focusRequester;
    public final Function1 onValueChange;
    public final AutofillTypeSet autofillTypes;
    public final Function1 onAutofill;
    public final int $$changed2;
    /**
     * Defaults mask; unlike the three changed masks, it goes to TextFieldCore exactly as stored,
     * without passing through ComposeBits.updateChangedFlags.
     */
    public final int $$default;

    public final TextInputState state;
    public final String value;

    public final Modifier modifier;
    public final String placeholder;
    public final String label;
    public final String supportingText;
    public final boolean enabled;
    public final boolean readOnly;
    public final ComposeLayout keyboardOptions;
    public final RequestConverter visualTransformation;
    public final int maxLines;
    public final boolean singleLine;
    public final boolean allowNewline;
    public final InteractionTracker interactionSource;
    public final int minLines;
    public final KeyboardConfig textStyle;
    public final Function0 onDone;

    /**
     * Parameter order differs from the field declaration order but matches the argument order of
     * TextFieldCore; changed, changed1, changed2 and defaults land in $$changed, $$changed1,
     * $$changed2 and $$default.
     */
    public AutofillTextFieldContent(Modifier modifier, TextInputState state, String value, String placeholder, String label, String supportingText, boolean enabled, boolean readOnly, ComposeLayout keyboardOptions, RequestConverter visualTransformation, int maxLines, boolean singleLine, boolean allowNewline, FieldColors colors, InteractionTracker interactionSource, int minLines, KeyboardConfig textStyle, Function0 onDone, androidx.compose.ui.focus.u focusRequester, Function1 onValueChange, AutofillTypeSet autofillTypes, Function1 onAutofill, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.state = state;
        this.value = value;
        this.placeholder = placeholder;
        this.label = label;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.allowNewline = allowNewline;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.minLines = minLines;
        this.textStyle = textStyle;
        this.onDone = onDone;
        this.focusRequester = focusRequester;
        this.onValueChange = onValueChange;
        this.autofillTypes = autofillTypes;
        this.onAutofill = onAutofill;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer)rawComposer;
        AutofillTextFields.TextFieldCore(this.modifier, this.state, this.value, this.placeholder, this.label, this.supportingText, this.enabled, this.readOnly, this.keyboardOptions, this.visualTransformation, this.maxLines, this.singleLine, this.allowNewline, this.colors, this.interactionSource, this.minLines, this.textStyle, this.onDone, this.focusRequester, this.onValueChange, this.autofillTypes, this.onAutofill, composer, ComposeBits.updateChangedFlags(this.$$changed | 1), ComposeBits.updateChangedFlags(this.$$changed1), ComposeBits.updateChangedFlags(this.$$changed2), this.$$default);
        // Always returns the shared UnitValue.INSTANCE, whatever TextFieldCore did.
        return UnitValue.INSTANCE;
    }
}
