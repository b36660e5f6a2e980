package obfuscated

/** A singleton object backing [value]. */
@StateMarker
object ObjectHolder2 {
    val value: SharedValue = SharedValue()

    /**
     * Runs once, when the object is first accessed, after value has been created.
     */
    init {
        InitValue()
    }
}
