/*
 * Empty holder with one nested holder; both constructors are private, blocking outside
 * instantiation.
 */
package obfuscated;

public final class ConstantHolder4 {
    private ConstantHolder4() {
    }

    public static final class NestedHolder {
        private NestedHolder() {
        }
    }
}
