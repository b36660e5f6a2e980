/*
 * Sets the database's maximum size to numBytes and returns null.
 */
package obfuscated

fun NumBytesTransactionLambda(db: SqlDatabase, numBytes: Long): Any? {
    db.setMaximumSize(numBytes)
    return null
}
