/*
 * A non-instantiable container for two annotated, non-instantiable nested classes, Config and
 * Payload.
 */
package obfuscated;

public final class Holders2 {
  @SingletonAnnotation
  public static class Config {
    private Config() {}
  }
  @SingletonAnnotation
  public static class Payload {
    private Payload() {}
  }
  private Holders2() {}
}
