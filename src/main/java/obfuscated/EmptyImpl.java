/*
 * A package-private final class implementing Callback6 that declares no members of its own.
 */
package obfuscated;

final class EmptyImpl implements Callback6 {
}
