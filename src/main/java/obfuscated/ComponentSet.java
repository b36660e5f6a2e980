/*
 * Immutable holder that groups one placement, one window size and one update event, each set once
 * in the constructor.
 */
package obfuscated;

public class ComponentSet {
    public final UpdateEvent third;
    public final ModalPlacement first;
    public final WindowSize second;

    public ComponentSet(ModalPlacement view_sizes, WindowSize text, UpdateEvent update_event) {
        this.first = view_sizes;
        this.second = text;
        this.third = update_event;
    }
}
