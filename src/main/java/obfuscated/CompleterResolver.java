/*
 * Stores the completer it is given into one of two slots on its CaptureFutures owner, chosen by
 * kind, and returns a matching label string.
 */
package obfuscated;

public final class CompleterResolver implements FutureCompleter.Resolver {
    public final int kind;

    public final CaptureFutures owner;

    public CompleterResolver(CaptureFutures owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // obfuscated.FutureCompleter.Resolver
    public final Object attachCompleter(FutureCompleter.Completer completer) {
        switch (this.kind) {
            case 0:
                this.owner.captureCompleter = completer;
                return "CaptureCompleteFuture";
            // Any kind other than 0 lands here, including values other than 1.
            default:
                this.owner.requestCompleter = completer;
                return "RequestCompleteFuture";
        }
    }
}
