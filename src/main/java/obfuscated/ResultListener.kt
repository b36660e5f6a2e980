/*
 * Single-method callback that receives result data together with its finish reason.
 */
package obfuscated

fun interface ResultListener {
    fun onResult(result: ResultData, finishReason: FinishReason)
}
