/*
 * Declares an empty private CallbackRegistry.Callback implementation with no members.
 */
package obfuscated

private class CallbackAdapterMarker : CallbackRegistry.Callback
