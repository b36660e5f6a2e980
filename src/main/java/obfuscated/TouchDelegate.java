/*
 * Touch listener that stops the parent from intercepting the gesture. On up or cancel it releases
 * that hold and emits a Unit signal through the owner's emitter.
 */
package obfuscated;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDelegate implements View.OnTouchListener {
    public final TouchOwner owner;

    public TouchDelegate(TouchOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TouchOwner owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if (TouchUtils.isUpOrCancel(motionEvent)) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            owner.emitter.emit(Unit.INSTANCE);
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
