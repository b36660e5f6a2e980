package obfuscated

/**
 * Read-only set that is also an [ObjectCollection].
 */
interface SetView<E> : Set<E>, ObjectCollection<E>
