/*
 * Describes how far an animation should play as fractions of a composition's total frames, using
 * four variants: a frame number, a named marker whose end may include its duration, a marker's
 * whole span, or a raw fraction. Each variant gives an end fraction through getProgress and a
 * start fraction through getStartProgress, reading frame counts and markers from the composition
 * passed in. The frame and marker variants clamp their results to 0..1, while Progress returns its
 * value unchanged. Only Marker can give a start other than 0.
 */
package obfuscated

@DataClassAnnotation
sealed class AnimationProgress {
    /**
     * Returns the end point as a fraction of the composition's frame count.
     */
    abstract fun getProgress(composition: LottieComposition): Float

    abstract fun getStartProgress(composition: LottieComposition): Float

    @DataClassAnnotation
    class Frame(val max: Int? = null, val maxInclusive: Boolean = true) : AnimationProgress() {
        override fun getProgress(composition: LottieComposition): Float {
            // With no frame limit, playback runs to the end, so the result is 1.0.
            val max = this.max ?: return 1.0f
            // Example: max 30 on a 60-frame composition gives 0.5, while max 90 gives 1.5, which
            // is clamped to 1.0.
            return FloatRanges.clamp(max.toFloat() / composition.durationFrames, 0.0f, 1.0f)
        }

        override fun getStartProgress(composition: LottieComposition): Float = 0.0f

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                // Equality and hash look at max and maxInclusive.
                when (other) {
                    is AnimationProgress.Frame -> {
                        if (this.max == other.max && this.maxInclusive == other.maxInclusive) {
                            return true
                        }
                    }
                }
                return false
            }
            return true
        }

        /**
         * A null max hashes as 0, and mixing in maxInclusive keeps the hashes of equal instances
         * equal.
         */
        override fun hashCode(): Int = ((max?.hashCode() ?: 0) * 31) + maxInclusive.hashCode()

        override fun toString(): String = BindingHelper.concat(StringBuilder("Frame(min=null, max=null, maxInclusive="), this.maxInclusive, ")")
    }

    @DataClassAnnotation
    class Markers(val max: String? = null, val maxInclusive: Boolean = true) : AnimationProgress() {
        /**
         * Without a marker name, or when the marker is missing, playback runs to the end.
         */
        override fun getProgress(composition: LottieComposition): Float {
            val name = this.max ?: return 1.0f
            val marker = composition.findMarker(name) ?: return 1.0f
            // Example: a marker that starts at 10 and lasts 20 ends at 30 when inclusive, or at 10
            // otherwise.
            val end = if (maxInclusive) marker.start + marker.duration else marker.start
            // With 60 total frames, an end of 30 gives 0.5.
            return FloatRanges.clamp(end / composition.durationFrames, 0.0f, 1.0f)
        }

        override fun getStartProgress(composition: LottieComposition): Float = 0.0f

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                when (other) {
                    is AnimationProgress.Markers -> {
                        val markers = other as? Markers
                        if (this.max == markers?.max && this.maxInclusive == markers?.maxInclusive) {
                            return true
                        }
                    }
                }
                return false
            }
            return true
        }

        /**
         * Uses the same formula as Frame, applied to the marker name instead of a frame number.
         */
        override fun hashCode(): Int = ((max?.hashCode() ?: 0) * 31) + maxInclusive.hashCode()

        override fun toString(): String = BindingHelper.concat(StringBuilder("Markers(min=null, max=null, maxInclusive="), this.maxInclusive, ")")
    }

    @DataClassAnnotation
    class Marker(val marker: String? = null) : AnimationProgress() {
        override fun getProgress(composition: LottieComposition): Float {
            // Looks up the named marker; when none is found playback runs to the end.
            val marker = composition.findMarker(this.marker) ?: return 1.0f
            // Example: start 12 and duration 24 in a 48-frame composition give 36/48 = 0.75.
            return FloatRanges.clamp((marker.start + marker.duration) / composition.durationFrames, 0.0f, 1.0f)
        }

        override fun getStartProgress(composition: LottieComposition): Float {
            val marker = composition.findMarker(this.marker)
            // A missing marker starts at 0; a start of 12 over 48 frames gives 0.25.
            return FloatRanges.clamp((marker?.start ?: 0.0f) / composition.durationFrames, 0.0f, 1.0f)
        }

        /**
         * Marker instances compare equal when their names match.
         */
        override fun equals(other: Any?): Boolean = this === other || other is AnimationProgress.Marker && this.marker == other.marker

        // Hash follows the marker name, matching equals.
        override fun hashCode(): Int = marker?.hashCode() ?: 0

        override fun toString(): String = "Marker(marker=null)"
    }

    @DataClassAnnotation
    class Progress(val max: Float = 1.0f) : AnimationProgress() {
        /**
         * Returns max as given, without clamping it or reading the composition.
         */
        override fun getProgress(composition: LottieComposition): Float = this.max

        override fun getStartProgress(composition: LottieComposition): Float = 0.0f

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                when (other) {
                    is AnimationProgress.Progress -> {
                        if (java.lang.Float.compare(0.0f, 0.0f) == 0 && java.lang.Float.compare(this.max, other.max) == 0) {
                            return true
                        }
                    }
                }
                return false
            }
            return true
        }

        override fun hashCode(): Int = (java.lang.Float.hashCode(0.0f) * 31) + java.lang.Float.hashCode(this.max)

        override fun toString(): String = "Progress(min=0.0, max=${this.max})"
    }
}
