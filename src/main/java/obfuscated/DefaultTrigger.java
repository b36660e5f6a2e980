/*
 * An empty final implementation of Trigger that adds no members of its own.
 */
package obfuscated;

final class DefaultTrigger implements Trigger {
}
