/*
 * After the base listener has handled the flow-info bundle, packs the bundle's confirmation intent
 * and review no-op flag into a ConfirmationInfo and sets it as the result.
 */
package obfuscated;

import android.app.PendingIntent;
import android.os.Bundle;

final class ConfirmationCallback extends ReviewFlowListener {

    public ConfirmationCallback(ReviewActivityContext reviewActivityContext, ReviewConnectionFactory reviewConnectionFactory, ReviewPolicy reviewPolicy) {
        super(reviewActivityContext, reviewConnectionFactory, reviewPolicy);
    }

    @Override
    public final void onFlowInfo(Bundle bundle) {
        super.onFlowInfo(bundle);
        PendingIntent pendingIntent = (PendingIntent) bundle.get("confirmation_intent");
        // Bundle.getBoolean yields false when the key is absent.
        boolean noOp = bundle.getBoolean("is_review_no_op");
        ConfirmationInfo info = new ConfirmationInfo(pendingIntent, noOp);
        resultSource.setResult(info);
    }
}
