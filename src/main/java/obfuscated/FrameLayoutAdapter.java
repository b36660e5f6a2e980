/*
 * RecyclerView adapter base for a pager in which each item view is a new full-size FrameLayout
 * with a generated id, item ids equal positions, and the enclosing pager is found as the
 * RecyclerView's direct parent.
 */
package obfuscated;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class FrameLayoutAdapter extends RecyclerView.f<FrameViewHolder> implements PagerStateSupport {

    public static class Observers {
        public Observers() {
            new CopyOnWriteArrayList();
        }
    }

    public class PagerLookup {

        /**
         * Pager found by findPager for the RecyclerView passed to f.
         */
        public PagerView pager;

        public static PagerView findPager(RecyclerView recyclerView) {
            // Only the direct parent is checked; a PagerView further up the hierarchy is not
            // found, and an IllegalStateException naming the actual parent is thrown instead.
            ViewParent parent = recyclerView.getParent();
            if (parent instanceof PagerView) {
                return (PagerView) parent;
            }
            throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
        }
    }

    @Override
    public final void resetState() {
        throw null;
    }

    @Override
    public final long c(int i) {
        // The position widened to long serves as the id, e.g. position 3 gives 3L; the id follows
        // the position, not the item's content.
        return i;
    }

    @Override
    public final void f(RecyclerView recyclerView) {
        Checks.verify(false);
        PagerLookup pagerLookup = new PagerLookup();
        pagerLookup.pager = PagerLookup.findPager(recyclerView);
        new PageChangeHook();
        pagerLookup.pager.getClass();
        throw null;
    }

    @Override
    public final void g(RecyclerView.F f, int i) {
        FrameViewHolder holder = (FrameViewHolder) f;
        FrameLayout frameLayout = (FrameLayout) holder.frame;
        int id = frameLayout.getId();
        throw null;
    }

    @Override
    public final boolean j(RecyclerView.F f) {
        FrameViewHolder holder = (FrameViewHolder) f;
        return true;
    }

    @Override
    public final void k(RecyclerView.F f) {
        FrameViewHolder holder = (FrameViewHolder) f;
        throw null;
    }

    @Override
    public final void m(RecyclerView.F f) {
        FrameLayout frameLayout = (FrameLayout) ((FrameViewHolder) f).frame;
        frameLayout.getId();
        throw null;
    }

    @Override
    public final RecyclerView.F h(ViewGroup viewGroup, int i) {
        int i2 = FrameViewHolder.INIT_TOKEN;
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the frame fills its parent in both width
        // and height.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        WeakHashMap weakHashMap = ViewRegistry.VIEWS;
        // View.generateViewId hands out an id it has not returned before, so frames created here
        // do not share ids.
        frameLayout.setId(View.generateViewId());
        // With saving disabled the framework skips saving and restoring this frame's own view
        // state.
        frameLayout.setSaveEnabled(false);
        return new FrameViewHolder(frameLayout);
    }

    @Override
    public final void i(RecyclerView recyclerView) {
        PagerLookup.findPager(recyclerView).getClass();
        throw null;
    }

    public abstract static class Placeholders {
        public static final Placeholder DEFAULT = null;

        static {
            new Placeholder() {};
        }

        public interface Placeholder {
        }
    }

    @InternalApi
    public @interface ItemTag {
    }

    public abstract static class BaseViewHolder extends RecyclerView.h {
        private BaseViewHolder() {
        }
    }
}
