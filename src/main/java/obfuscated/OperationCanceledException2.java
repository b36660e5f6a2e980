/*
 * Unchecked exception for a canceled operation; the no-argument form uses a fixed default message.
 */
package obfuscated;

public class OperationCanceledException2 extends RuntimeException {
    public OperationCanceledException2() {
        super("The operation has been canceled.");
    }

    public OperationCanceledException2(String message) {
        super(message);
    }
}
