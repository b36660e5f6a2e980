/*
 * Callback that receives an AudioSink for an AudioSourceImpl and checks whether the result still
 * belongs to the source's active buffer-provider state. The state captured at construction is
 * compared with the source's current bufferProviderState. A result that arrives for a stopped
 * source or a superseded state has its sink cancelled. Errors are logged only while the state
 * still matches.
 */
package obfuscated;

class AudioSourceListener implements Listener5<AudioSink> {
    public final AudioSourceImpl audioSource;
    /**
     * Snapshot of the provider state at request time, used to recognise results that arrive after
     * the state has changed.
     */
    public final AudioBufferProvider.BufferState state;

    public AudioSourceListener(AudioSourceImpl audioSource, AudioBufferProvider.BufferState state) {
        this.audioSource = audioSource;
        this.state = state;
    }

    @Override // obfuscated.Listener5
    public final void onResult(Object obj) {
        AudioSink audioSink = (AudioSink) obj;
        AudioSourceImpl audioSourceImpl = this.audioSource;
        // A stale sink is cancelled rather than used, so a buffer from an old request never
        // reaches the current state.
        if (!audioSourceImpl.started || audioSourceImpl.bufferProviderState != this.state) {
            audioSink.cancel();
            return;
        }
        if (audioSourceImpl.deadlineEnabled) {
            long j = audioSourceImpl.deadlineNs;
            Preconditions4.checkState(null, j > 0);
            // Subtracting nanoTime values and comparing with zero keeps the deadline test correct
            // even if the counter wraps.
            if (System.nanoTime() - audioSourceImpl.deadlineNs >= 0) {
                Preconditions4.checkState(null, audioSourceImpl.deadlineEnabled);
                throw null;
            }
        }
        audioSink.getBuffer();
        throw null;
    }

    @Override // obfuscated.Listener5
    public final void onError(Throwable th) {
        // Failures belonging to a superseded state are ignored without logging.
        if (audioSource.bufferProviderState == state) {
            LogHelper.warn("AudioSource", "Unable to get input buffer, the BufferProvider could be transitioning to INACTIVE state.");
            boolean z = th instanceof IllegalStateException;
        }
    }
}
