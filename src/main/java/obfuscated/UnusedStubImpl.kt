/*
 * Implements UnusedStub and declares no members of its own.
 */
package obfuscated

internal class UnusedStubImpl : UnusedStub
