/*
 * Interface serving only to nest LookupException, a checked exception without members.
 */
package obfuscated;

public interface Errors {
  final class LookupException extends Exception {
  }
}
