/*
 * Adapts InfoTextView's parameterless button callback to a shared Listener. Each click is tagged
 * with the int fixed at construction, so one Listener can tell which bound view fired.
 */
package de.talvovio.meincongstar.generated.callback;

import de.talvovio.meincongstar.shared.ui.customviews.InfoTextView;

public final class OnButtonClickListener implements InfoTextView.OnButtonClickListener {
    final Listener listener;
    final int position;

    public OnButtonClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick() {
        this.listener.onButtonClicked(this.position);
    }

    public interface Listener {
        void onButtonClicked(int position);
    }
}
