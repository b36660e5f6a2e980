/*
 * Holder that cannot be instantiated, nesting a SingletonAnnotation-marked class that is also
 * private-constructed.
 */
package obfuscated;

public final class AnnotatedHolder {

  private AnnotatedHolder() {}

  @SingletonAnnotation
  public static class PrivateConstructorHolder {

    private PrivateConstructorHolder() {}
  }
}
