package obfuscated

/**
 * Marker interface bounded by ReservedType11.
 */
interface EntityType<E> where E : ReservedType11
