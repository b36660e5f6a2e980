/*
 * Its static initializer creates and discards one anonymous HandlerBase, and the class has no
 * instances.
 */
package obfuscated;

class LazyInitHolder {
    static {
        new HandlerBase() {
        };
    }

    private LazyInitHolder() {
    }
}
