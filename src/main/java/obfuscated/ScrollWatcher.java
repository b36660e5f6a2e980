package obfuscated;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView scroll listener overriding onScrolled, for lists of any element type T.
 */
public final class ScrollWatcher<T> extends RecyclerView.OnScrollListener {

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        throw null;
    }
}
