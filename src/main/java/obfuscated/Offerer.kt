/*
 * Declares a functional interface, so a lambda can supply tryOffer directly.
 */
package obfuscated

fun interface Offerer {
  fun tryOffer(to: VoteJoinState, weight: Long, action: Function1<*, *>): Boolean
}
