/*
 * Abstract base type that implements Tracker.Callback without adding any members of its own.
 */
package obfuscated;

public abstract class AbstractStateTracker implements Tracker.Callback {
}
