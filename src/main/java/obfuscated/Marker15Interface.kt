/*
 * An empty interface; implementing it adds no members or behaviour.
 */
package obfuscated

interface Marker15Interface
