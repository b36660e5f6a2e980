/*
 * Member-less marker interface extending MarkerRoot, tagged by three annotations.
 */
package obfuscated

@SinceVersion
@ExperimentalOrigin
@ApiMarker
interface MarkerInterface4 : MarkerRoot
