/*
 * Extends the base listener with a nested-scroll callback that gets the consumed and unconsumed x
 * and y deltas, an input type and a consumed array.
 */
package obfuscated;

import android.view.View;

public interface NestedScrollListener extends NestedScrollBase {
   void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
