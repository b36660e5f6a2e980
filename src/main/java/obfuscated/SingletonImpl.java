/*
 * SingletonContract implementation with a private constructor, so only code inside this class can
 * create it.
 */
package obfuscated;

final class SingletonImpl implements SingletonContract {
    private SingletonImpl() {
    }
}
