package obfuscated

internal class PositionSelector(
    private val position: Int,
) : Function1<PositionTracker.State, PositionTracker.State> {

    /**
     * Every state passed in gets the same fixed position.
     */
    override fun invoke(state: PositionTracker.State): PositionTracker.State =
        state.withPosition(position)
}
