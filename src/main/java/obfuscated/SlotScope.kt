/*
 * Marker interface that extends LayoutScope and adds no members of its own.
 */
package obfuscated

interface SlotScope : LayoutScope
