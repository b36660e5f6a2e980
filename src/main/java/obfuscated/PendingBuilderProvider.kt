/*
 * Zero-argument provider typed to return a BuilderPool.Entry<Any>.
 */
package obfuscated

class PendingBuilderProvider : () -> BuilderPool.Entry<Any> {
    override fun invoke(): BuilderPool.Entry<Any> {
        throw NullPointerException()
    }
}
