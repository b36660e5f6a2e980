/*
 * Forwards View clicks to a Listener together with the int given at construction, so one Listener
 * can tell several clickable views apart by that number.
 */
package de.talvovio.meincongstar.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        this.listener.onViewClicked(this.position, view);
    }

    public interface Listener {
        void onViewClicked(int position, android.view.View view);
    }
}
