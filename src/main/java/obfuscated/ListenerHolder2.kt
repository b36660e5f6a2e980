/*
 * Declares an internal class that implements ComponentListener.Callback and adds no body of its
 * own.
 */
package obfuscated

internal class ListenerHolder2 : ComponentListener.Callback
