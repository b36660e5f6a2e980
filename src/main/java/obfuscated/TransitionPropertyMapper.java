/*
 * Implements ViewUtilsBase operations through direct calls to platform View methods for transition
 * alpha, animation matrix, matrix transforms and bounds. Visibility is delegated to
 * ToolbarPropertyMapping.
 */
package obfuscated;

import android.graphics.Matrix;
import android.view.View;

@SingletonAnnotation
class TransitionPropertyMapper extends ViewUtilsBase {
   public TransitionPropertyMapper() {
   }

   @Override
   public final float getAlpha(View view) {
      // Transition alpha is separate from the view's regular alpha, so changes here leave getAlpha
      // on the View unaffected.
      return view.getTransitionAlpha();
   }

   @Override
   public final void setAlpha(View view, float alpha) {
      view.setTransitionAlpha(alpha);
   }

   @Override
   public final void setVisibility(View view, int visibility) {
      ToolbarPropertyMapping.setViewTransitionVisibility(visibility, view);
   }

   @Override
   public final void setAnimationMatrix(View view, Matrix matrix) {
      view.setAnimationMatrix(matrix);
   }

   @Override
   public final void getGlobalMatrix(View view, Matrix matrix) {
      // The matrix argument is changed in place, so the caller reads the result from its own
      // matrix.
      view.transformMatrixToGlobal(matrix);
   }

   @Override
   public final void getLocalMatrix(View view, Matrix matrix) {
      view.transformMatrixToLocal(matrix);
   }

   @Override
   public final void setBounds(View view, int left, int top, int right, int bottom) {
      // All four edges are set in one call instead of through separate setters.
      view.setLeftTopRightBottom(left, top, right, bottom);
   }
}
