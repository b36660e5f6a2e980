/*
 * Class with no fields and only a no-argument constructor.
 */
package obfuscated;

class NoStateHolder {
    public NoStateHolder() {
    }
}
