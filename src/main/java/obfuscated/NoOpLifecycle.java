/*
 * BaseLifecycle subclass that adds no members and overrides nothing.
 */
package obfuscated;

final class NoOpLifecycle extends BaseLifecycle {
}
