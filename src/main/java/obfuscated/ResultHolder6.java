/*
 * Abstract ResourceHolder that adds one abstract boolean check, isReady, for subclasses.
 */
package obfuscated;

@Deprecated
public abstract class ResultHolder6<ResourceT> implements ResourceHolder<ResourceT> {
  public abstract boolean isReady();
}
