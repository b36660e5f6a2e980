/*
 * Forwards a CompoundButton click to a shared Listener along with the index fixed at construction,
 * so one listener can tell several bound views apart.
 */
package de.talvovio.meincongstar.generated.callback;

import android.widget.CompoundButton;

public final class CompoundButtonOnClickListener {
    final Listener listener;
    final int index;

    public CompoundButtonOnClickListener(Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    public void onClick(CompoundButton compoundButton) {
        listener.onClick(index, compoundButton);
    }

    public interface Listener {
        void onClick(int index, CompoundButton compoundButton);
    }
}
