/*
 * Bridges CompoundButton check changes to a Listener. It passes the int fixed at construction
 * along with the button and its new checked state, so one Listener can serve many buttons.
 */
package de.talvovio.meincongstar.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener listener;
    final int position;

    public OnCheckedChangeListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton cb, boolean isChecked) {
        this.listener.onCheckedChanged2(this.position, cb, isChecked);
    }

    public interface Listener {
        void onCheckedChanged2(int position, android.widget.CompoundButton cb, boolean isChecked);
    }
}
