/*
 * Error type that passes a fixed credentials type string to gc2 and declares an empty companion
 * object.
 */
package obfuscated

public class TransactionInactiveError :
    gc2("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR") {

    public companion object
}
