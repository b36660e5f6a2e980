/*
 * Non-instantiable container for two empty nested holder classes, one carrying the singleton
 * annotation and one without it.
 */
package obfuscated;

public final class Constants6 {

    private Constants6() {
    }

    @SingletonAnnotation
    public static class AnnotatedHolder {

        private AnnotatedHolder() {
        }
    }

    public static class PlainHolder {

        private PlainHolder() {
        }
    }
}
