package obfuscated

/**
 * Has no members; it is only a type marker.
 * Empty marked class with no members.
 * Holds nothing: no fields, no methods.
 */
@GeneratedMarker
@ClassMarker
class VacantHolder
