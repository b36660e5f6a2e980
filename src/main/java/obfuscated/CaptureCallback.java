/*
 * Handles the outcome of submitting capture requests. On failure, unless the completer's state is
 * already done, it reads the config id tagged on the first request and builds a CaptureResult that
 * carries a CameraException.
 */
package obfuscated;

class CaptureCallback
implements FutureCallback<Void>
{
    public final CaptureSession session;
    public final CompleterHolder completer;
    public CaptureCallback(CaptureSession session, CompleterHolder completer) {
        this.session = session;
        this.completer = completer;
    }

    @Override
    public final void onSuccess(Void result) {
        throw null;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        CompleterHolder holder = this.completer;
        if (holder.state.done) {
            return;
        }
        // Only the first request's tag is read, so holder.requests must not be empty at this
        // point.
        Object id = ((CaptureRequest) holder.requests.get(0)).tagBundle.tagMap.get("CAPTURE_CONFIG_ID_KEY");
        int configId;
        // A missing tag gives -1 as the config id.
        if (id == null) {
            configId = -1;
        } else {
            configId = (Integer) id;
        }
        // A CameraException is passed on unchanged; any other throwable is wrapped in a new
        // CameraException with code 2 and the submit-failure message.
        if ((throwable instanceof CameraException)) {
            new CaptureResult(configId, (CameraException) throwable);
            throw null;
        }
        new CaptureResult(configId, new CameraException(2, "Failed to submit capture request", throwable));
        throw null;
    }
}
