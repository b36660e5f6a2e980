/*
 * Interface that adds no members to ExtendedEventSource.
 */
package obfuscated;

public interface LoggingListener extends ExtendedEventSource {
}
