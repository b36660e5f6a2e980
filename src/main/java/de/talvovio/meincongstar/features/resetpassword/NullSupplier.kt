package de.talvovio.meincongstar.features.resetpassword

// Supplies no parameters to the view model lookup.
object NullSupplier : () -> Nothing? {
    /**
     * Always returns null, so the lookup never gets parameters.
     */
    override fun invoke(): Nothing? = null
}
