/*
 * Declares one suspending call that runs a block against a Database.
 */
package obfuscated

interface TransactionRunner {
	suspend fun withTransaction(db: Database, block: Function2<*, *, *>): Any?
}
