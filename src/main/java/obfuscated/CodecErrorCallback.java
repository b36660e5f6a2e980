/*
 * Routes the outcome of an asynchronous operation to the owning handle's encoder: success is
 * ignored, and each failure is passed to reportError with its message and the throwable itself.
 */
package obfuscated;

import android.media.MediaCodec;

class CodecErrorCallback implements CompletionListener<Void> {
    public final EncoderHandle owner;

    public CodecErrorCallback(EncoderHandle owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public final void onFailure(Throwable th) {
        // Codec exceptions are reported with code 1, and every other failure falls through to code
        // 0 below.
        if (th instanceof MediaCodec.CodecException) {
            MediaEncoder encoder = owner.encoder;
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
            encoder.reportError(1, codecException.getMessage(), codecException);
            return;
        }
        owner.encoder.reportError(0, th.getMessage(), th);
    }
}
