package obfuscated

@DataClassAnnotation
sealed class AnimationProgress {
    /**
     * Returns the end point of playback as a fraction between 0 and 1.
     */
    abstract fun getProgress(composition: LottieComposition): Float

    abstract fun getStartProgress(composition: LottieComposition): Float

    @DataClassAnnotation
    class Frame(val max: Int? = null, val maxInclusive: Boolean = true) : AnimationProgress() {
        override fun getProgress(composition: LottieComposition): Float {
            val max = this.max ?: return 1.0f
            // Converts the frame into a fraction of total frames and clamps it, e.g. max 30 of 120
            // frames gives 0.25, and 240 of 120 clamps to 1.0.
            return FloatRanges.clamp(max.toFloat() / composition.durationFrames, 0.0f, 1.0f)
        }

        override fun getStartProgress(composition: LottieComposition): Float = 0.0f

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                // Equality and hash look only at maxInclusive, so frames with different max values
                // compare equal.
                when (other) {
                    is AnimationProgress.Frame -> {
                        if (this.maxInclusive == other.maxInclusive) {
                            return true
                        }
                    }
                }
                return false
            }
            return true
        }

        override fun hashCode(): Int = maxInclusive.hashCode()

        /**
         * The text always prints null for min and max, whatever max holds.
         */
        override fun toString(): String = BindingHelper.concat(StringBuilder("Frame(min=null, max=null, maxInclusive="), this.maxInclusive, ")")
    }

    @DataClassAnnotation
    class Markers(max: String? = null, val maxInclusive: Boolean = true) : AnimationProgress() {
        /**
         * The marker name is not kept, so playback always runs to the end.
         */
        override fun getProgress(composition: LottieComposition): Float = 1.0f

        override fun getStartProgress(composition: LottieComposition): Float = 0.0f

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                when (other) {
                    is AnimationProgress.Markers -> {
                        val markers = other as? Markers
                        if (this.maxInclusive == markers?.maxInclusive) {
                            return true
                        }
                    }
                }
                return false
            }
            return true
        }

        override fun hashCode(): Int = maxInclusive.hashCode()

        override fun toString(): String = BindingHelper.concat(StringBuilder("Markers(min=null, max=null, maxInclusive="), this.maxInclusive, ")")
    }

    @DataClassAnnotation
    class Marker(marker: String? = null) : AnimationProgress() {
        override fun getProgress(composition: LottieComposition): Float {
            // Looks up a marker with a null name; when none is found playback runs to the end.
            val marker = composition.findMarker(null) ?: return 1.0f
            // End is marker start plus duration over total frames, e.g. start 20 and duration 40
            // of 120 frames give 0.5.
            return FloatRanges.clamp((marker.start + marker.duration) / composition.durationFrames, 0.0f, 1.0f)
        }

        override fun getStartProgress(composition: LottieComposition): Float {
            val marker = composition.findMarker(null)
            // A missing marker starts playback at 0.
            return FloatRanges.clamp((marker?.start ?: 0.0f) / composition.durationFrames, 0.0f, 1.0f)
        }

        /**
         * All Marker instances compare equal because none keeps its name.
         */
        override fun equals(other: Any?): Boolean = this === other || other is AnimationProgress.Marker && true

        // Not meant to be hashed.
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Marker(marker=null)"
    }

    @DataClassAnnotation
    class Progress(val max: Float = 1.0f) : AnimationProgress() {
        /**
         * max is returned as given, without clamping, so values outside 0 to 1 pass through.
         */
        override fun getProgress(composition: LottieComposition): Float = this.max

        override fun getStartProgress(composition: LottieComposition): Float = 0.0f

        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                when (other) {
                    is AnimationProgress.Progress -> {
                        // The fixed zero compare always succeeds; only max decides equality.
                        if (java.lang.Float.compare(0.0f, 0.0f) == 0 && java.lang.Float.compare(this.max, other.max) == 0) {
                            return true
                        }
                    }
                }
                return false
            }
            return true
        }

        /**
         * Hash combines the fixed zero minimum with max, matching equals.
         */
        override fun hashCode(): Int = (java.lang.Float.hashCode(0.0f) * 31) + java.lang.Float.hashCode(this.max)

        override fun toString(): String = "Progress(min=0.0, max=${this.max})"
    }
}
