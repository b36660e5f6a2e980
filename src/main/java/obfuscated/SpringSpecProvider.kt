package obfuscated

/**
 * Supplies a timed animation spec with a duration of 150 for each transition segment.
 */
@GeneratedMarker
object SpringSpecProvider : Function1<AnimatedTransition.Segment<VisibilityState>, FiniteSpec<Float>> {
    /**
     * Every segment gets the same 150 duration, whatever its start and end states.
     */
    override fun invoke(segment: AnimatedTransition.Segment<VisibilityState>): FiniteSpec<Float> =
        timedSpec(150)
}
