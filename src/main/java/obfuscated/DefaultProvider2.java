/*
 * Package-private Tagged3 implementation that declares no members of its own.
 */
package obfuscated;

class DefaultProvider2 implements Tagged3 {
}
