package de.talvovio.meincongstar.features.accesslock.input

// Parameter provider that supplies no parameters.
object NullLambda : () -> Nothing? {
    /**
     * Always returns null, whatever the caller expects.
     */
    override fun invoke(): Nothing? = null
}
