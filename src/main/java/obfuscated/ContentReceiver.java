/*
 * Content receiver that passes through whatever it receives, returning the same object unchanged.
 */
package obfuscated;

public final class ContentReceiver implements ContentReceiver2 {
    @Override
    public final ReceivedContent onReceiveContent(ReceivedContent content) {
        return content;
    }
}
