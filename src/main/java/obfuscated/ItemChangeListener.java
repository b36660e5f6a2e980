/*
 * Callback for item additions and updates, each given an event key and a position; updates also
 * report visibility.
 */
package obfuscated;

public interface ItemChangeListener {

    void onItemAdded(
            final EventKey event, final int position
    );

    void onItemUpdated(
            final EventKey event, final int position, final boolean isVisible
    );
}
