/*
 * Implements the host's callback interface and adds no members of its own.
 */
package obfuscated

class CallbackStub : CallbackHost.Callback
