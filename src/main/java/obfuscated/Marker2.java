/*
 * Declares no members of its own and only extends Tagged4.
 */
package obfuscated;

public interface Marker2 extends Tagged4 {
}
