/*
 * Adapts the data-binding TextViewBindingAdapter.OnTextChanged callback to a Listener that also
 * receives the index fixed at construction. This lets one listener serve several text views.
 */
package de.talvovio.meincongstar.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    final Listener listener;
    final int index;

    public OnTextChanged(Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The start, before and count values pass through unchanged.
        listener.onTextChanged(index, charSequence, start, before, count);
    }

    public interface Listener {
        void onTextChanged(int index, CharSequence charSequence, int start, int before, int count);
    }
}
