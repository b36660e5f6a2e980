/*
 * Empty class annotated with Keep; it declares no members or behaviour.
 */
package obfuscated

@Keep
class ReservedMarkerI11
