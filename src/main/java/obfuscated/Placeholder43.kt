/*
 * Declares two empty classes, FlowHandler and Placeholder43, with no members.
 */
package obfuscated

@GeneratedMarker
class FlowHandler

@GeneratedMarker
class Placeholder43
