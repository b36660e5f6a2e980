/*
 * Single-method interface that maps one ContentPayload to another, so a lambda can implement it.
 */
package obfuscated;

public interface ContentReceiver2 {
    ContentPayload onReceiveContent(ContentPayload payload);
}
