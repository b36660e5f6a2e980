/*
 * Loader.Listener implementation that declares no members of its own.
 */
package obfuscated

internal class EmptyLoaderListener : Loader.Listener
