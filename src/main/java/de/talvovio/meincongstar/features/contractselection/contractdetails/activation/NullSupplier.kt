package de.talvovio.meincongstar.features.contractselection.contractdetails.activation

// Supplies no parameters for the view model lookup.
object NullSupplier : () -> Nothing? {
    /**
     * Always returns null, so the lookup receives no parameters.
     */
    override operator fun invoke(): Nothing? = null
}
