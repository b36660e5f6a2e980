/*
 * Captures every argument of a text field decoration call so that the same call can be repeated
 * later with a composer. invoke reads the stored fields back and passes them to Uw8.c along with
 * the composer. The change bits passed on come from the captured value with bit 1 added through
 * ComposeBits.markChanged. The flags argument given to invoke is unboxed but has no effect on the
 * call.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

public final class TextFieldDecorator implements TwoArgFunction {
   public final TwoArgFunction innerTextField;
   public final String value;
   public final String label;
   public final String placeholder;
   public final String helperText;
   public final boolean enabled;
   public final ComposeLayout layout;
   public final InteractionTracker interactionSource;
   public final boolean isError;
   public final FieldColors colors;
   /**
    * Change bits captured from the original call. invoke ORs in 1 before passing them on, so 6
    * becomes 7, while 7 stays 7.
    */
   public final int changed;

   public TextFieldDecorator(
     TwoArgFunction innerTextField,
     String value,
     String label,
     String placeholder,
     String helperText,
     boolean enabled,
     ComposeLayout layout,
     InteractionTracker interactionSource,
     boolean isError,
     FieldColors colors,
     int changed
   ) {
      this.innerTextField = innerTextField;
      this.value = value;
      this.label = label;
      this.placeholder = placeholder;
      this.helperText = helperText;
      this.enabled = enabled;
      this.layout = layout;
      this.interactionSource = interactionSource;
      this.isError = isError;
      this.colors = colors;
      this.changed = changed;
   }

   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)flagsArg).intValue();
      TwoArgFunction innerTextField = this.innerTextField;
      String value = this.value;
      String label = this.label;
      String placeholder = this.placeholder;
      String helperText = this.helperText;
      boolean enabled = this.enabled;
      ComposeLayout layout = this.layout;
      InteractionTracker interactionSource = this.interactionSource;
      boolean isError = this.isError;
      FieldColors colors = this.colors;
      // Arguments are passed in the same order as the constructor's parameters, followed by the
      // composer and the adjusted change bits.
      Uw8.c(innerTextField, value, label, placeholder, helperText, enabled, layout, interactionSource, isError, colors, composer, ComposeBits.markChanged(this.changed | 1));
      return S19.a;
   }
}
