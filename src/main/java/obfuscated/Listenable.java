/*
 * Marker interface that adds no members to BaseContract.
 */
package obfuscated;

public interface Listenable extends BaseContract {
}
