/*
 * Empty class that carries only the ClassTag annotation and has no state or behavior.
 */
package obfuscated

@ClassTag
class EmptyMarkerClassFive
