/*
 * Interface pairing add and remove methods for multi-window mode change listeners.
 */
package obfuscated

public interface MultiWindowHost {
    public fun removeOnMultiWindowModeChangedListener(
        listener: ResultCallback2<*>
    )

    public fun addOnMultiWindowModeChangedListener(
        listener: ResultCallback2<*>
    )
}
