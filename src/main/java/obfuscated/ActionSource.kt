/*
 * Declares a nested callback type whose single method runs an action.
 */
package obfuscated

public interface ActionSource {
  public interface Action {
    public fun perform()
  }
}
