/*
 * Unchecked exception signalling a state violation, carrying only a message.
 */
package obfuscated;

public final class StateViolationException extends IllegalStateException {
  public StateViolationException(String msg) {
    super(msg);
  }
}
