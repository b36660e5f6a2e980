/*
 * An empty internal class with no members, visible only within its module.
 */
package obfuscated

internal class ModuleMarkerP7
