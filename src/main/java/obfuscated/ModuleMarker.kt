/*
 * Interface declaring nothing beyond what it inherits from Listener2.
 */
package obfuscated

interface ModuleMarker : Listener2
