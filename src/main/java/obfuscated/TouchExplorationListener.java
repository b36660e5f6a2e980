/*
 * Touch-exploration listener whose reaction depends on kind. Kind 0 writes the new state into a
 * pager controller, then pauses it while exploration is on and resumes it otherwise. Kind 1
 * re-reads the enabled accessibility services into the target. Any other kind acts only when
 * exploration turns on: it posts a runnable, one second later, to the first child of a pager
 * view's container that is important for accessibility.
 */
package obfuscated;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final int kind;
    public final Object target;

    public TouchExplorationListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        switch (this.kind) {
            case 0:
                int i = PagerController.INITIAL_INDEX;
                PagerController pagerController = (PagerController) this.target;
                Intrinsics.checkNotNullParameter(pagerController, "this$0");
                // The state copy records the new flag before the controller is paused or resumed.
                pagerController.pagerState.update(new EnabledCopyLambda(z));
                if (z) {
                    pagerController.pause();
                    return;
                } else {
                    pagerController.resume();
                    return;
                }
            case 1:
                androidx.compose.ui.platform.x xVar = (androidx.compose.ui.platform.x) this.target;
                // A mask of -1 has every bit set, so no feedback type is filtered out of the
                // service list.
                xVar.k = xVar.g_2.getEnabledAccessibilityServiceList(-1);
                return;
            default:
                int i2 = PagerView.ID_BASE;
                PagerView pagerView = (PagerView) this.target;
                Intrinsics.checkNotNullParameter(pagerView, "this$0");
                if (z) {
                    // Only the first matching child gets the runnable; the method returns right
                    // after posting it.
                    Iterator it = new ViewGroupViewIterable(pagerView.container).iterator();
                    while (true) {
                        FilteringIterator filteringIterator = (FilteringIterator) it;
                        if (filteringIterator.delegate.hasNext()) {
                            Object next = filteringIterator.next();
                            if (((View) next).isImportantForAccessibility()) {
                                View view = (View) next;
                                // The runnable is posted with a 1000 ms delay and kind 0,
                                // targeting the matching view.
                                view.postDelayed(new PagerRunnable(0, view), 1000L);
                                return;
                            }
                        } else {
                            // When the children run out with no match, the listener throws instead
                            // of returning quietly.
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                    }
                } else {
                    // When exploration turns off, this kind does nothing.
                    return;
                }
        }
    }
}
