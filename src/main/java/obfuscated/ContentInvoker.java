/*
 * A two-argument callback that, when invoked with a Composer, renders a text field through the
 * captured TextFieldRenderer. It uses the values fixed at construction. Every call passes the same
 * captured state and a constant flag word, then returns the Unit instance.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ContentInvoker implements TwoArgFunction {
    public final TextFieldRenderer renderer;
    public final TextFieldState textField;
    public final long first;
    public final long second;
    public final Function3 content;
    public final boolean enabled;
    public final ContentLambda lambda;

    public ContentInvoker(TextFieldRenderer renderer, TextFieldState textField, long first, long second, Function3 content, boolean enabled, ContentLambda lambda, int flags) {
        this.renderer = renderer;
        this.textField = textField;
        this.first = first;
        this.second = second;
        this.content = content;
        this.enabled = enabled;
        this.lambda = lambda;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // ClassCastException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        TextFieldRenderer renderer = this.renderer;
        TextFieldState textField = this.textField;
        long first = this.first;
        long second = this.second;
        Function3 content = this.content;
        boolean enabled = this.enabled;
        ContentLambda lambda = this.lambda;
        TextFieldRenderer instance = TextFieldRenderer.INSTANCE;
        // The changed flags come from a constant here, not from the incoming second argument.
        int changedFlags = ComposeBits.updateFlags(1769473 | 1);
        renderer.renderTextField(textField, first, second, content, enabled, lambda, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
