/*
 * Returns a copy of a WorkState that carries the given metadata; if the copy's info is done, its
 * attachment source is set to remote data.
 */
package obfuscated

internal class ApplyRemoteMetadata(private val metadata: FieldValue) : (WorkState) -> WorkState {
    override fun invoke(local: WorkState): WorkState {
        val updated = local.copy(metadata = metadata)
        val info = updated.info
        if (info is WorkState.WorkStateInfo.WorkStateDone) {
            info.attachment.source = Attachment.Source.REMOTE_DATA
        }
        return updated
    }
}
