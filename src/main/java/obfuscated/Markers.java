/*
 * Namespace of empty nested classes attr, id and string. Each constructor is private, so none can
 * be instantiated outside its class.
 */
package obfuscated;

public final class Markers {

    private Markers() {
    }

    public static final class attr {
        private attr() {
        }

    }

    public static final class id {
        private id() {
        }

    }

    public static final class string {
        private string() {
        }

    }

}
