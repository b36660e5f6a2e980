/*
 * Zero-argument callback that sends one fixed screen event to the handler, chosen by index: 0
 * primary, 1 secondary, 2 tertiary click, and any other index a close click. Every call returns
 * UnitValue.INSTANCE.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class StateCallback2 implements Function0 {
   public final int index;
   public final ScreenCallbacks2 handler;

   public StateCallback2(ScreenCallbacks2 handler, int index) {
      this.index = index;
      this.handler = handler;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         this.handler.invoke(ScreenEvent.PrimaryClick.INSTANCE);
         return UnitValue.INSTANCE;
      case 1:
         this.handler.invoke(ScreenEvent.SecondaryClick.INSTANCE);
         return UnitValue.INSTANCE;
      case 2:
         this.handler.invoke(ScreenEvent.TertiaryClick.INSTANCE);
         return UnitValue.INSTANCE;
      default:
         this.handler.invoke(ScreenEvent.CloseClick.INSTANCE);
         return UnitValue.INSTANCE;
      }
   }
}
