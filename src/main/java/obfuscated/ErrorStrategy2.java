/*
 * Two constants, OnErrorDiscard and OnErrorRecover, with no fields or methods.
 */
package obfuscated;

public enum ErrorStrategy2 {
    OnErrorDiscard,
    OnErrorRecover;
}
