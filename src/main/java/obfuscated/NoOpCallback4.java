/*
 * Implementation of Callbacks.Callback that declares no members of its own.
 */
package obfuscated;

public final class NoOpCallback4 implements Callbacks.Callback {
}
