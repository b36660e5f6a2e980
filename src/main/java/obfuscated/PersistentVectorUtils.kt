package obfuscated

// Extracts the five bits of [value] that start at [shift].
internal fun index(value: Int, shift: Int) = (value shr shift) and 0x1f

/**
 * Returns the shared EMPTY instance instead of allocating a new vector.
 */
internal fun constructPersistentVector(): PersistentVectorSmall = PersistentVectorSmall.EMPTY
