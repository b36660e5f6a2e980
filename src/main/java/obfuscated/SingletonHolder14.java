/*
 * Static lock object and a volatile SharedComponent slot, visible across threads.
 */
package obfuscated;

final class SingletonHolder14 {
    public static final Object LOCK = new Object();
    public static volatile SharedComponent instance;
}
