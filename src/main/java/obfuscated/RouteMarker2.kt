/*
 * An interface with no members of its own that extends RouteMarker.
 */
package obfuscated

@ContractMarker
@ApiMarker
interface RouteMarker2 : RouteMarker
