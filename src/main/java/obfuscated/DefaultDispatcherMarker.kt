/*
 * Private singleton with no members of its own; all behavior comes from CloseableRegistry.
 */
package obfuscated

private object DefaultDispatcherMarker : CloseableRegistry()
