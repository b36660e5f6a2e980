package obfuscated

@DataClassAnnotation
class SemanticsKey<T>(
    val name: String,
    val mergePolicy: (T, T) -> T,
) {
    var isOverridden: Boolean = false

    constructor(
        name: String,
        overridden: Boolean,
        merger: (T, T) -> T,
    ) : this(
        name,
        merger,
    ) {
        isOverridden = overridden
    }

    // The flag value itself is not inspected; this constructor always marks the key as overridden.
    constructor(
        name: String,
        flags: Int
    ) : this(name) {
        isOverridden = true
    }

    /**
     * The default merge keeps the first argument, so merging 1 with 2 yields 1.
     */
    constructor(name: String) : this(name, { parentValue, _ -> parentValue })

    override fun toString(): String {
        return "AccessibilityKey: $name"
    }
}
