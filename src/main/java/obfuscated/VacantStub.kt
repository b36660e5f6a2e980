/*
 * Empty marked class without members, state or behaviour.
 */
package obfuscated

@GeneratedMarker
class VacantStub
