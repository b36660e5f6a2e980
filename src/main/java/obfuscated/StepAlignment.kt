package obfuscated

object StepAlignment {
    // Returns the last value not past [first] that [last] reaches in steps of [step].
    @JvmStatic
    fun progressionLastElement(
        last: Int,
        first: Int,
        step: Int,
    ): Int {
        if (step > 0) {
            if (last < first) {
                // Example: last 3, first 10, step 4 gives 10 - ((2 - 3) mod 4) = 7.
                return first - (first.mod(step) - last.mod(step)).mod(step)
            }
        } else {
            // Only step 0 reaches the throw, since negatives pass.
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            if (last > first) {
                return first + (last.mod(-step) - first.mod(-step)).mod(-step)
            }
        }
        return first
    }
}
