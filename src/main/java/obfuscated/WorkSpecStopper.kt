/*
 * Stops work by token; stopWork defaults to stopWorkWithReason with reason -512.
 */
package obfuscated

interface WorkSpecStopper {

    fun stopWork(workSpecId: WorkStopToken) = stopWorkWithReason(workSpecId, -512)

    fun stopWorkWithReason(id: WorkStopToken, reason: Int)
}
