/*
 * Declares nothing of its own and only extends XW4.
 */
package obfuscated;

public interface ArgumentProvider extends XW4 {
}
