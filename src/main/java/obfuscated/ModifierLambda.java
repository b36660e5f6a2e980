/*
 * A one-argument function whose variant picks between building a modifier and handling size
 * callbacks, using one shared density and height state. Variants 0 and 3 wrap the incoming height
 * provider in a LambdaHolder and build a magnifier modifier. Each attaches a new ModifierLambda
 * (variant 1 or 4) on the same fields as its size listener. Variants 1 and 4 convert a dp size to
 * a packed pixel size in heightState. Variant 2 converts a packed pixel height back to dp and
 * stores it as Dimens4.
 */
package obfuscated;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModifierLambda implements Function1 {
   public final int variant;
   public final MutableValueState heightState;
   public final DensityScale density;

   /**
    * Both fields are handed on unchanged to the listeners that variants 0 and 3 create, so parent
    * and listener write to the same state.
    */
   public ModifierLambda(DensityScale density, MutableValueState heightState, int variant) {
	   this.variant = variant;
      this.density = density;
      this.heightState = heightState;
   }

   @Override
   public final Object invoke(Object it) {
      MutableValueState heightState = this.heightState;
      DensityScale density = this.density;
	   switch (this.variant) {
      case 0: {
         Function0 heightInPxProvider = (Function0)it;
         Modifier.Companion modifier = Modifier.Companion;
         // Holder kind 3 goes with listener variant 1, while variant 3 pairs holder kind 5 with
         // listener variant 4.
         LambdaHolder holder = new LambdaHolder(3, heightInPxProvider);
         ModifierLambda sizeListener = new ModifierLambda(density, heightState, 1);
         return ModifierKt.magnifier(modifier, holder, sizeListener, Magnifier2.Factory.create());
      }
      case 1: {
         SizeInDp size = (SizeInDp)it;
         // The height is masked to 32 bits before the OR, so a negative height cannot sign-extend
         // over the width bits. For example, width 10 and height 20 pack to (10 << 32) | 20.
         int widthPx = density.roundToPx(SizeInDp.getWidth(size.packedValue));
         // width in the high 32 bits, height in the low 32 bits
         long packed = density.roundToPx(SizeInDp.getHeight(size.packedValue)) & 0xffffffffL | (long)widthPx << 32;
         heightState.setValue(new PixelSize(packed));
         return UnitResult.INSTANCE;
      }
      case 2: {
         PixelSize size = (PixelSize)it;
         float defaultSkeletonSize = SkeletonPlaceholder.DefaultSkeletonSize;
         NullChecks.checkParameter(density, "$density");
         NullChecks.checkParameter(heightState, "$calculatedHeight$delegate");
         // Masking the low 32 bits and narrowing to int takes back only the height that the pack
         // step stored there, ignoring the width.
         float heightDp = density.toDpFromInt((int)(size.packedValue & 0xffffffffL));
         heightState.setValue(new Dimens4(heightDp));
         return UnitResult.INSTANCE;
      }
      case 3: {
         Function0 heightInPxProvider = (Function0)it;
         Modifier.Companion modifier = Modifier.Companion;
         LambdaHolder holder = new LambdaHolder(5, heightInPxProvider);
         ModifierLambda sizeListener = new ModifierLambda(density, heightState, 4);
         return ModifierKt.magnifier(modifier, holder, sizeListener, Magnifier2.Factory.create());
      }
	   // Covers variant 4 and any value not in 0 to 3. It repeats variant 1's dp-to-pixel packing.
	   default: {
         SizeInDp size = (SizeInDp)it;
         int widthPx = density.roundToPx(SizeInDp.getWidth(size.packedValue));
         // width in the high 32 bits, height in the low 32 bits
         long packed = density.roundToPx(SizeInDp.getHeight(size.packedValue)) & 0xffffffffL | (long)widthPx << 32;
         heightState.setValue(new PixelSize(packed));
         return UnitResult.INSTANCE;
      }
	   }
   }
}
