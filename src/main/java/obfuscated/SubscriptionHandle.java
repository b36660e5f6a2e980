/*
 * Interface that extends SubscriptionBase without adding members.
 */
package obfuscated;

public interface SubscriptionHandle extends SubscriptionBase {
}
