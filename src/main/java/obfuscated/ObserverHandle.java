/*
 * Interface that extends ObserverBase without adding members.
 */
package obfuscated;

public interface ObserverHandle extends ObserverBase {
}
