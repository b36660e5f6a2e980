/*
 * Implements the Marker interface while declaring no members or state.
 */
package obfuscated

class EmptyMarkerImpl : Marker
