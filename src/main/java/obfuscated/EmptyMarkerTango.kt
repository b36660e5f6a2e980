/*
 * Empty class with no members and no annotations, so it carries no data or behaviour.
 */
package obfuscated

class EmptyMarkerTango
