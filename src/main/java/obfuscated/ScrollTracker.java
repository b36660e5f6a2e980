/*
 * Follows list scrolling to track its direction and a boundary position. onScroll stores the item
 * total and compares the first visible position with the last one it saw. It then passes a
 * boundary and the direction to updateRange, which clamps the boundary to the total and stores it
 * in first. PlaceholderTarget is a load target that keeps its request, reports a zero size and
 * ignores its lifecycle callbacks.
 */
package obfuscated;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;

public class ScrollTracker<T> implements AbsListView.OnScrollListener {
    public int first;
    public int last;
    public int total;
    public boolean forward;

    public final void updateRange(int i, boolean z) {
        if (this.forward != z) {
            this.forward = z;
            throw null;
        }
        int i2 = this.first;
        int iMin = Math.min(i2, i);
        int iMin2 = Math.min(this.total, iMin);
        // Clamps the boundary into the range 0 to total: with a total of 20, a boundary of 25
        // becomes 20 and -3 becomes 0.
        int iMax = Math.min(this.total, Math.max(0, i));
        if (iMin2 - 1 >= iMax) {
            throw null;
        }
        this.first = iMax;
    }

    public static final class Spec {
    }

    public interface Listener<T> {
    }

    public interface Callback<U> {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // An empty list is ignored while no items have been seen, so total and last stay
        // unchanged.
        if (this.total == 0 && i3 == 0) {
            return;
        }
        this.total = i3;
        int i4 = this.last;
        // Scrolling down passes the position just past the last visible item (first 10 with 5
        // visible gives 15), scrolling up passes the new first position, and an unchanged position
        // calls nothing.
        if (i > i4) {
            updateRange(i + i2, true);
        } else if (i < i4) {
            updateRange(i, false);
        }
        // last is updated only after the comparison, so the next call compares against this call's
        // position.
        this.last = i;
    }

    public static final class PlaceholderTarget implements TargetCallback<Object> {

        public LoadRequest request;

        @Override
        public final void onStart() {
        }

        @Override
        public final void setRequest(LoadRequest request) {
            this.request = request;
        }

        @Override
        public final void removeSize(SizeReceiver df) {
        }

        @Override
        public final void getSize(SizeReceiver df) {
            // Reports a 0 by 0 size to the receiver straight away.
            df.onSizeReady(0, 0);
        }

        @Override
        public final void onPrepareLoad(Drawable placeholderDrawable) {
        }

        @Override
        public final void onResourceReady(Object resource, TransitionEffect transition) {
        }

        @Override
        public final void onLoadFailed(Drawable errorDrawable) {
        }

        @Override
        public final LoadRequest getRequest() {
            return request;
        }

        @Override
        public final void onLoadStarted(Drawable placeholderDrawable) {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onDestroy() {
        }
    }
}
