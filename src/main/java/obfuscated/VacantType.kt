package obfuscated

/**
 * Marker class without members; only the ClassTag annotation is applied.
 */
@ClassTag
class VacantType
