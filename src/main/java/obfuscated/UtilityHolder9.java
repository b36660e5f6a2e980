/*
 * Declares a class with no members that cannot be instantiated from outside itself.
 */
package obfuscated;

class InvisibleHolder {
    private InvisibleHolder() {
    }
}
