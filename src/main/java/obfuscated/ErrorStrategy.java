/*
 * Lists two error strategies: discard on error, or recover from it.
 */
package obfuscated;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover
}
