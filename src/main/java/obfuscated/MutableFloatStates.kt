/*
 * Wraps an initial float in a new SnapshotFloatState, exposed as FloatState.
 */
package obfuscated

public object MutableFloatStates {

    @JvmStatic
    public fun newFloatState(f: Float): FloatState {
        return SnapshotFloatState(f)
    }
}
