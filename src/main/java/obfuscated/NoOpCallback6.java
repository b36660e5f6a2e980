/*
 * Package-private final callback type that declares no members of its own.
 */
package obfuscated;

final class NoOpCallback6 implements CallbackRegistry.Callback {
}
