/*
 * True only for a positive count; zero and negative counts give false.
 */
package obfuscated

private fun SubscriptionCountPredicate(count: Int): Boolean {
    return count > 0
}
