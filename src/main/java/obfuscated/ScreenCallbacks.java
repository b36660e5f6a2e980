/*
 * Extends Contracts.Screen with one callback that shows a ScreenState and one that dismisses.
 */
package obfuscated;

public interface ScreenCallbacks extends Contracts.Screen {

    void showState(ScreenState state);

    void dismiss();
}
