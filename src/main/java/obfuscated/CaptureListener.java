/*
 * Handles capture-session callbacks. On a completed capture it first casts the result to its
 * wrapper type and releases it, so each result passed here must be that type or the cast throws.
 */
package obfuscated;

class CaptureListener implements CaptureSession.CaptureCallback {
    @Override
    public final void onCaptureCompleted(final CaptureSession.CaptureRequestInfo request, final CaptureResultData result) {
        ((CaptureResultWrapper) result).release();
        throw null;
    }

    @Override
    public final void onCaptureFailed(final CaptureSession.CaptureRequestInfo request, final CaptureFailureData failure) {
        throw null;
    }
}
