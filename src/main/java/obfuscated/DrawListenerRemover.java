/*
 * Records a finished draw: it sets the tracker's drawPending flag, marks the owner as drawn,
 * detaches the owner's draw listener and clears the owner's pending state.
 */
package obfuscated;

import android.view.View;
import android.view.ViewTreeObserver;

class DrawListenerRemover implements Runnable {
    public final ViewDrawOwner owner;
    public final ViewTreeObserver.OnDrawListener listener;

    public DrawListenerRemover(ViewDrawOwner owner, ViewTreeObserver.OnDrawListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        FrameTracker tracker = FrameTracker.getInstance();
        tracker.getClass();
        Threads.assertMainThread();
        tracker.drawPending.set(true);
        this.owner.state.drawn = true;
        View view = this.owner.view;
        // ViewTreeObserver does not allow a draw listener to be removed while it is dispatching
        // onDraw, so this removal has to run outside that callback.
        view.getViewTreeObserver().removeOnDrawListener(this.listener);
        this.owner.state.pending.clear();
    }
}
