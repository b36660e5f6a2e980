/*
 * Defines an unchecked exception built with or without a message.
 */
package obfuscated;

public final class ProcessingException2 extends RuntimeException {
    public ProcessingException2() {
    }

    public ProcessingException2(String str) {
        super(str);
    }
}
