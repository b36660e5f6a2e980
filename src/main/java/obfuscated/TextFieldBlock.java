/*
 * Stores the arguments of one of two composable calls so the call can be replayed as a
 * two-argument function of a Composer and an Integer. Mode 0, from the first constructor, calls
 * TextFieldComposables.TextField; mode 1, from the second, calls OutlinedButton on the stored
 * ActionButtonStyles. The untyped fields hold different types per mode, and invoke casts each back
 * to what the chosen call takes, so a field's meaning depends on mode rather than on its name. The
 * Integer argument is unboxed but its value is not used.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class TextFieldBlock
    implements TwoArgFunction
{

    // Which constructor built this block: selects the composable that invoke renders
    public final int mode;
    public final String name;
    public final Object function;
    public final Object content;
    public final boolean enabled;
    public final Object style;
    public final Object keyboardOptions;
    public final Object callbacks;
    public final int flags;
    public final RequestConverter keyboard;
    public final Object shape;
    public final Object colors;
    public final Object padding;
    public final ComposeLayout layout;

    public TextFieldBlock(String str, Function1 function1, Modifier modifier, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, CallbackHolder callbackHolder, int i, RequestConverter converter, Function1 function12, DragHandler dragHandler, SolidColorBrush brush, ComposeLayout layout, int i2) {
        this.mode = 0;
        this.name = str;
        // The cast throws ClassCastException if the Function1 passed in is not a LambdaBase.
        this.function = (LambdaBase) function1;
        this.content = modifier;
        this.enabled = enabled;
        this.style = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.callbacks = callbackHolder;
        // In mode 0, flags holds the int that TextField receives as an ordinary argument, not as
        // change flags.
        this.flags = i;
        this.keyboard = converter;
        this.shape = function12;
        this.colors = dragHandler;
        this.padding = brush;
        this.layout = layout;
    }

    public TextFieldBlock(ActionButtonStyles styles, String str, TwoArgFunction twoargfunction, boolean enabled, RequestConverter converter, ContentLambda contentlambda, TwoArgFunction twoargfunction1, TwoArgFunction twoargfunction2, AnimationFactory animationfactory, TextFieldColors textfieldcolors, PaddingValues3 paddingValues, ComposeLayout layout, int i) {
        this.mode = 1;
        this.function = styles;
        this.name = str;
        this.content = twoargfunction;
        this.enabled = enabled;
        this.keyboard = converter;
        this.style = contentlambda;
        this.keyboardOptions = twoargfunction1;
        this.callbacks = twoargfunction2;
        this.shape = animationfactory;
        this.colors = textfieldcolors;
        this.padding = paddingValues;
        this.layout = layout;
        // In mode 1, flags are change flags and reach OutlinedButton with the low bit set.
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        int i;
        switch (this.mode) {
            // Only mode 1 reaches this branch, since mode is final and the constructors set it to
            // 0 or 1.
            default:
                obj3 = (Composer) obj;
                ((Integer) obj2).intValue();

                ActionButtonStyles styles = (ActionButtonStyles) this.function;
                i = ComposeBits.updateChangedFlags(1 | this.flags);
                styles.OutlinedButton(this.name, (TwoArgFunction) this.content,
                        this.enabled, this.keyboard,
                        (ContentLambda) this.style,
                        (TwoArgFunction) this.keyboardOptions,
                        (TwoArgFunction) this.callbacks,
                        (AnimationFactory) this.shape,
                        (TextFieldColors) this.colors,
                        (PaddingValues3) this.padding, this.layout, (Composer) obj3, i);
                return Unit.INSTANCE;
            // Case 0 has no body and falls out of the switch into the TextField call.
            case 0:
        }
        obj3 = (Composer) obj;
        ((Integer) obj2).intValue();

        LambdaBase lambda = (LambdaBase) this.function;
        // Mode 0 passes just the low bit, because its flags field was spent as a TextField
        // argument.
        i = ComposeBits.updateChangedFlags(1);
        TextFieldComposables.TextField(this.name, (Function1) lambda,
                (Modifier) this.content,
                this.enabled,
                (TextStyle) this.style,
                (KeyboardOptions) this.keyboardOptions,
                (CallbackHolder) this.callbacks,
                this.flags,
                this.keyboard, (Function1) this.shape,
                (DragHandler) this.colors,
                (SolidColorBrush) this.padding, this.layout, (Composer) obj3, i);
        return Unit.INSTANCE;
    }
}
