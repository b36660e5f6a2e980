/*
 * Single-method callback that receives messages to log as plain strings.
 */
package obfuscated;

public interface MessageSink {
    void log(String message);
}
