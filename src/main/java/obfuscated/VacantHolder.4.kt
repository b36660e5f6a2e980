package obfuscated

/**
 * Holds nothing: no fields, no methods.
 */
@GeneratedMarker
class VacantHolder
