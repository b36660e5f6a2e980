/*
 * A shared predicate that returns true for a non-null NotificationAction and false for null.
 */
package obfuscated

internal class NonNullPredicate3 : ArityLambda<Boolean>(1), Function1<NotificationAction?, Boolean> {
    override fun invoke(it: NotificationAction?) = it != null

    companion object {
        @JvmField
        val INSTANCE = NonNullPredicate3()
    }
}
