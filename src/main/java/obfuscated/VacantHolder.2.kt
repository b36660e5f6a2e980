package obfuscated

/**
 * Empty marked class with no members.
 */
@ClassMarker
class VacantHolder
