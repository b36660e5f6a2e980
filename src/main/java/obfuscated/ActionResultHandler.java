/*
 * Turns the outcome of a named action into a status message and passes it, with the outcome's
 * value, the pending call and the source tag, to ActionBridge.sendResult.
 */
package obfuscated;

class ActionResultHandler implements ActionOutcomeListener {
    public final String actionName;
    public final PendingCall pendingResult;
    public final String sourceTag;

    public ActionResultHandler(ActionBridge bridge, String actionName, PendingCall pendingResult, String sourceTag) {
        this.actionName = actionName;
        this.pendingResult = pendingResult;
        this.sourceTag = sourceTag;
    }

    @Override
    public final void onResult(ActionInput action, ActionOutcome result) {
        String message;
        int status = result.status;
        // Status 2 means rejected arguments, 3 not found and 4 a failure; any other status leaves
        // the message null, and null is still sent.
        if (status != 2) {
            if (status != 3) {
                if (status != 4) {
                    message = null;
                } else {
                    Throwable exception = result.exception;
                    // If an exception is attached but its message is null, null is sent; the
                    // fallback text is used only when no exception is attached.
                    message = exception != null ? exception.getMessage() : Texts.join("Action ", this.actionName, " failed with unspecified error");
                }
            } else {
                message = Texts.join("Action ", this.actionName, " not found");
            }
        } else {
            message = Texts.join("Action ", this.actionName, " rejected its arguments");
        }
        ActionBridge.sendResult(this.pendingResult, message, result.value, this.sourceTag);
        // Acquires and releases this handler's monitor.
        synchronized (this) {
        }
    }
}
