/*
 * Package-private final subclass of BaseLifecycle that adds or overrides nothing.
 */
package obfuscated;

final class ImplicitOperation extends BaseLifecycle {
}
