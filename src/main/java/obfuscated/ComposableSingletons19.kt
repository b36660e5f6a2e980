/*
 * Holds one shared G81 field built once from ComposableLambdaBody and fixed arguments.
 */
package obfuscated

object ComposableSingletons19 {
   @JvmField
   val lambda1: G81 = G81(-975074711, ComposableLambdaBody, false)
}
