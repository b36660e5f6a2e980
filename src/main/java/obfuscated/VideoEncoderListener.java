/*
 * Callback for encoder configuration. Success is ignored, while failure logs a warning with the
 * throwable and tells the owning session to handle the failure.
 */
package obfuscated;

class VideoEncoderListener implements Listener5<EncoderResult> {
    public final EncoderSession owner;

    public VideoEncoderListener(EncoderSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        EncoderResult result = (EncoderResult) obj;
    }

    @Override
    public final void onFailure(Throwable t) {
        LogHelper.warnWithThrowable("VideoEncoderSession", "VideoEncoder configuration failed.", t);
        // The session is told only after the warning is logged, on every failure.
        this.owner.handleConfigureFailure();
    }
}
