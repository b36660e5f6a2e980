/*
 * Empty internal class without members or annotations, visible only within its module.
 */
package obfuscated

internal class PlaceholderInternalA
