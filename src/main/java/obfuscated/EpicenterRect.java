/*
 * Transition epicenter callback that returns its fixed rectangle. A null or empty rectangle yields
 * null instead.
 */
package obfuscated;

import android.graphics.Rect;
import android.transition.Transition;

class EpicenterRect extends Transition.EpicenterCallback {
   public final Rect epicenter;

   public EpicenterRect(Rect epicenter) {
      this.epicenter = epicenter;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      Rect epicenter = this.epicenter;
      if (epicenter != null && !epicenter.isEmpty()) {
         return this.epicenter;
      } else {
         return null;
      }
   }
}
