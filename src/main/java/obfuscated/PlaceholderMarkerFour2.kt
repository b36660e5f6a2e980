/*
 * Empty class with no members, annotations or behaviour.
 */
package obfuscated

class PlaceholderMarkerFour2
