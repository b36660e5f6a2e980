package obfuscated

/**
 * Declares no members, so implementing it adds no methods.
 */
@ApiMarker
interface MarkerInterface
