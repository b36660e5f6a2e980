package obfuscated

@DataClassAnnotation object ConstantHolder3 {

    /** Holds the shared instance of [ConstantHolderItem]. */
    @JvmField val SHARED_ITEM = ConstantHolderItem()
}
