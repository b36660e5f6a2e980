/*
 * Wraps an annotated nested class that only its enclosing class can instantiate.
 */
package obfuscated;

public class ConstantsHolder33 {

    @SingletonAnnotation
    public static class Constants {

        private Constants() {

        }
    }
}
