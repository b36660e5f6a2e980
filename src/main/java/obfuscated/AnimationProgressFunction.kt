package obfuscated

/**
 * Maps a frame time in nanoseconds to the current animation's interpolated value, or 0 when no
 * animation is running.
 */
internal class AnimationProgressFunction(
    private val owner: nQ8,
) : nd4<Float>(1), Function1<Long, Float> {
    override fun invoke(frameTimeNanos: Long): Float {
        val animation = owner.a.l.g
        val interpolation: Float
        if (animation != null) {
            // Converts nanoseconds to seconds. A frame 500,000,000 ns after q gives 0.5.
            val elapsedSeconds = (frameTimeNanos - animation.q) * 1e-09f
            var progress = animation.c.getInterpolation(elapsedSeconds)
            // When c.a() is true, the stored o replaces the computed progress.
            if (animation.c.a()) {
                progress = animation.o
            }
            interpolation = progress
        } else {
            interpolation = 0.0f
        }
        return interpolation
    }
}
