/*
 * A final PolicyContract implementation that declares no members of its own.
 */
package obfuscated;

public final class PolicyHolder implements PolicyContract {
}
