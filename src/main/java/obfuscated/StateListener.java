/*
 * Listener contract adding lifecycle, binding, selection and event callbacks to the base listener,
 * plus an empty nested marker class.
 */
package obfuscated;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Extends Listeners.Listener with the state callbacks below.
 */
public interface StateListener extends Listeners.Listener {
    void onAttach();

    void onBind(BindingTarget target);

    void onDetach();

    void onStart();

    void onSelectionChanged(Set set);

    /**
     * The LinkedHashSet parameter keeps insertion order for the restored elements.
     */
    void onRestore(LinkedHashSet p0);

    void onStop();

    void onEvent(StateEvent p0);

    void onPause();

    void onResume();

    void onDestroy();

    void onCreate();

    Set getSelection();

    void onReset();

    void onFinish();


    public final class EmptyMarker {
    }
}
