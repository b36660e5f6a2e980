/*
 * Routes one string event to one of two recipients, chosen by the kind number given at
 * construction. Kind 0 treats the recipient as a PushHandler and schedules work ten seconds out
 * when its feature check passes. Every other kind treats it as an AirshipMessageHub and sends a
 * refresh event when a permission check on its context passes.
 */
package obfuscated;

import java.util.concurrent.TimeUnit;

public final class CallbackDispatcher implements EventCallback {
    public final int kind;

    public final EventTarget recipient;

    /**
     * The kind must match the recipient's class: kind 0 needs a PushHandler and any other value an
     * AirshipMessageHub, or onEvent throws ClassCastException.
     */
    public CallbackDispatcher(EventTarget eventTarget, int i) {
        this.kind = i;
        this.recipient = eventTarget;
    }

    @Override
    public final void onEvent(String it) {
        switch (this.kind) {
            case 0:
                PushHandler recipient = (PushHandler) this.recipient;
                int i = PushHandler.version;
                Intrinsics.checkNotNullParameter(recipient, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                com.urbanairship.i.b[] bArr = {com.urbanairship.i.b.f};
                if (recipient.featureChecker.check(bArr)) {
                    recipient.scheduler.schedule(10L, TimeUnit.SECONDS);
                }
                break;
            default:
                AirshipMessageHub recipient2 = (AirshipMessageHub) this.recipient;
                AirshipMessageHub.Companion companion = AirshipMessageHub.companion;
                Intrinsics.checkNotNullParameter(recipient2, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                if (PermissionCheck.isGranted(recipient2.context)) {
                    recipient2.events.send(AddressEvents.companion.refresh);
                }
                break;
        }
    }
}
