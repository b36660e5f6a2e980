/*
 * Package-private abstract class whose only member is an empty nested Listener interface.
 */
package obfuscated;

abstract class AbstractHolder {

  public interface Listener {

  }
}
