/*
 * Two constructors fill the same nine fields with different meanings. The first stores two strings
 * and a TextStyling and sets kind 0. The second stores three ComposeLayout values and sets kind 1.
 * invoke casts the shared Object fields back to the types its branch expects and forwards them
 * with the Composer.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

// Composable lambda that recomposes either a text or a button composable, selected by kind.
public final class ComposeLambda6 implements BinaryFunction {
   public final Object text;
   public final Object label;
   public final Object style;
   public final Modifier modifier;
   public final long textColor;
   public final long fontSize;
   public final int flags;
   public final int changed;
   public final int kind;

   /**
    * Kind 0 layout: text and label hold strings, style holds a TextStyling, and changed supplies
    * the mask while flags passes through unchanged.
    */
   public ComposeLambda6(String text, Modifier modifier, String label, long textColor, long fontSize, TextStyling style, int changed, int flags) {
      this.kind = 0;
      this.text = text;
      this.modifier = modifier;
      this.label = label;
      this.textColor = textColor;
      this.fontSize = fontSize;
      this.style = style;
      this.changed = changed;
      this.flags = flags;
   }

   /**
    * Kind 1 reuses the fields: changed carries Button's first int argument, the three Object
    * fields hold ComposeLayout values, and flags carries the mask.
    */
   public ComposeLambda6(int changed, Modifier modifier, long textColor, long fontSize, ComposeLayout text, ComposeLayout label, ComposeLayout style, int flags) {
      this.kind = 1;
      this.changed = changed;
      this.modifier = modifier;
      this.textColor = textColor;
      this.fontSize = fontSize;
      this.text = text;
      this.label = label;
      this.style = style;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      // Any kind other than 0 takes the button branch, and only the second constructor sets kind
      // 1.
      switch (this.kind) {
         case 0: {
            Composer $composer = (Composer)arg1;
            ((Number)arg2).intValue();
            String text = (String)this.text;
            Intrinsics.checkNotNullParameter(text, "$text");
            // The mask is changed with bit 0 forced on; for example 4 becomes 5 before
            // updateChangedFlags.
            int changedFlags = ComposeBits.updateChangedFlags(this.changed | 1);
            TextStyling style = (TextStyling)this.style;
            int flags = this.flags;
            TextComposables.Text(text, this.modifier, (String)this.label, this.textColor, this.fontSize, style, $composer, changedFlags, flags);
            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)arg1;
            ((Number)arg2).intValue();
            // Here flags, not changed, supplies the mask, because the second constructor stored
            // the mask in flags.
            int changedFlags = ComposeBits.updateChangedFlags(this.flags | 1);
            ComposeLayout style = (ComposeLayout)this.style;
            ButtonComposables.Button(this.changed, this.modifier, this.textColor, this.fontSize, (ComposeLayout)this.text, (ComposeLayout)this.label, style, $composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }

}
