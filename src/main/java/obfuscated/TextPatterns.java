/*
 * Holds a pattern for any one character that is neither a letter nor a digit, plus a fixed
 * receiver-name string.
 */
package obfuscated;

public final class TextPatterns {
    public static final Regex nonAlphanumericPattern;

    public static final String contextReceiverName;

    static {
        new TextPatterns();
        nonAlphanumericPattern = new Regex("[^\\p{L}\\p{Digit}]");
        contextReceiverName = "$context_receiver";
    }

    private TextPatterns() {
    }
}
