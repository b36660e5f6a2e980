/*
 * Single-argument lambda whose behaviour depends on type. Cases 0, 1 and 3 draw a rectangle with
 * value onto a drawing scope. Case 2 stamps value onto a matching dialog entry. Case 4 passes an
 * offset to a lazy-layout animation. The default clips content to a padded horizontal band. The
 * long value and the captured object mean different things in each case, and each case returns
 * Unit.
 */
package obfuscated;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawLambda implements Function1 {
   public final int type;
   public final long value;
   public final Object captured;

   public DrawLambda(long value, Object captured, int type) {
      this.type = type;
      this.value = value;
      this.captured = captured;
   }

   /**
    * Stores the same three fields as the other constructor; only the parameter order differs.
    */
   public DrawLambda(Object captured, long value, int type) {
      this.type = type;
      this.captured = captured;
      this.value = value;
   }

   @Override
   public final Object invoke(Object arg) {
      long value = this.value;
      Object captured = this.captured;
      switch(this.type) {
      case 0: {
         Defaults scope = (Defaults)arg;
         float overlaySize = FadeOverlay.SIZE;
         ObservableValue alphaState = (ObservableValue)captured;
         Intrinsics.checkNotNullParameter(alphaState, "$alpha$delegate");
         Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
         // Alpha is read from the observed state at draw time, so each redraw uses its current
         // value.
         float alpha = ((Number)alphaState.getValue()).floatValue();
         Defaults.drawRect(scope, this.value, 0L, 0L, alpha, null, null, 118);
         return Unit.INSTANCE;
      }
      case 1: {
         Defaults scope = (Defaults)arg;
         HighlightState state = (HighlightState)captured;
         // Case 1 draws only while the state is pressed or focused; otherwise it draws nothing.
         if((Boolean)((MutableValue)state.pressed).getValue() || (Boolean)((MutableValue)state.focused).getValue()) {
            Defaults.drawRect(scope, this.value, 0L, 0L, 0.0F, null, null, 126);
         }
         return Unit.INSTANCE;
      }
      case 2: {
         List list = (List)arg;
         String name = (String)captured;
         Intrinsics.checkNotNullParameter(name, "$name");
         Intrinsics.checkNotNullParameter(list, "$this$modifyDialogsInPrefs");
         Iterator iterator = ((Iterable)list).iterator();
         Object found;

         // Linear search for the first entry whose key equals name; found becomes null if nothing
         // matches.
         while(true) {
            if(iterator.hasNext()) {
               Object candidate = iterator.next();
               if(!Intrinsics.areEqual(((DialogEntry)candidate).key, name)) {
                  continue;
               }

               found = candidate;
               break;
            }

            found = null;
            break;
         }

         DialogEntry entry = (DialogEntry)found;
         // A match gets value as its timestamp and its dirty flag cleared; with no match the list
         // is left untouched.
         if(entry != null) {
            DialogData data = entry.data;
            data.timestamp = value;
            data.dirty = false;
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Defaults scope = (Defaults)arg;
         float overlaySize = ScrimOverlay.SIZE;
         // Alpha comes from calling the captured function at each draw.
         float alpha = ((Number)((Function0)captured).invoke()).floatValue();
         Defaults.drawRect(scope, this.value, 0L, 0L, alpha, null, null, 118);
         return Unit.INSTANCE;
      }
      case 4: {
         // The difference between the item's value and this lambda's value is passed to the
         // animation's h, and its c function is then invoked.
         long offset = DurationHolder.minus(((DurationHolder)((LazyItemHolder)arg).getItem()).value, value);
         androidx.compose.foundation.lazy.layout.b.a companion = androidx.compose.foundation.lazy.layout.b.s;
         androidx.compose.foundation.lazy.layout.b animation = (androidx.compose.foundation.lazy.layout.b)captured;
         animation.h(offset);
         animation.c.invoke();
         return Unit.INSTANCE;
      }
      default: {
         ContentCanvas scope = (ContentCanvas)arg;
         float padding = Dimens.ICON_PADDING;
         // The long packs width in the high 32 bits and height in the low 32 bits.
         float width = Float.intBitsToFloat((int)(value >> 32));
         float zero = 0.0F;
         // A width of zero or less skips clipping and draws the content directly.
         if(width > 0.0F) {
            float paddingPx = scope.toPx(Dimens.ICON_PADDING);
            LayoutDirection layoutDirection = scope.getLayoutDirection();
            // startOffset is the resolved start size in pixels minus one padding, and right adds
            // two paddings and the width to it; for example width 100, start 20px and padding 4px
            // give startOffset 16 and right 124.
            float startOffset = scope.toPx(((SizeProvider)captured).resolve(layoutDirection)) - paddingPx;
            float two = 2;
            float right = paddingPx * two + (width + startOffset);
            LayoutDirection currentDirection = scope.getLayoutDirection();
            int[] switchMap = Dimens.WhenMappings.$SwitchMap$obfuscated$LayoutDirection;
            float left;
            // For the direction mapped to 1, left mirrors against the scope width (width minus
            // right); otherwise left is startOffset clamped at 0.
            switch(switchMap[currentDirection.ordinal()]) {
            case 1:
               left = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - right;
               break;
            default:
               left = startOffset < 0.0F?0.0F:startOffset;
               break;
            }

            switch(switchMap[scope.getLayoutDirection().ordinal()]) {
            case 1:
               // In that same direction, right becomes the scope width minus the clamped
               // startOffset; with scope width 300 the example gives left 176 and right 284.
               right = Float.intBitsToFloat((int)(scope.getSize() >> 32)) - (!(startOffset < 0.0F)?startOffset:zero);
               break;
            default:
               break;
            }

            // The vertical bounds are centred on zero; a height of 40 gives top -20 and bottom 20.
            float height = Float.intBitsToFloat((int)(value & 4294967295L));
            float top = -height / two;
            float bottom = height / two;
            ClipUtils.INSTANCE.getClass();
            // Draw the content clipped to the computed rectangle, then restore the canvas.
            DrawingContext drawContext = scope.getDrawContext();
            long savedSize = drawContext.getSize();
            drawContext.getCanvas().save();
            try {
               drawContext.transform.clipRect(left, top, right, bottom, 0);
               scope.drawContent();
            } finally {
               // The restore step runs in finally, so the canvas save is undone even if
               // drawContent throws.
               CanvasState.restore(drawContext, savedSize);
            }
         } else {
            scope.drawContent();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
