/*
 * Runnable that acknowledges a received message. It reads the message id from the intent. If an id
 * is found, it sends code 2 with a bundle holding the id, the optional product id and
 * supports_message_handled set to true. In every case a LatchReleaser for the latch is attached to
 * the resulting task, and Runnable::run makes that listener run on the thread that completes the
 * task.
 */
package obfuscated;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;

public final class MessageAckTask implements Runnable {

    public final Context context;

    public final IncomingMessage message;

    public final CountDownLatch latch;

    public MessageAckTask(Context context, IncomingMessage message, CountDownLatch countDownLatch) {
        this.context = context;
        this.message = message;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        TaskHandle task;
        Intent intent = this.message.intent;
        String stringExtra = intent.getStringExtra("google.message_id");
        // The google.message_id key takes priority, and the bare message_id key is only the
        // fallback; the id is looked up again the same way when the bundle is built.
        if (stringExtra == null) {
            stringExtra = intent.getStringExtra("message_id");
        }
        if (TextUtils.isEmpty(stringExtra)) {
            // A missing or empty id sends nothing; an already completed task is used so that the
            // completion listener is still attached.
            task = TaskFactory.completed(null);
        } else {
            Bundle bundle = new Bundle();
            String stringExtra2 = intent.getStringExtra("google.message_id");
            if (stringExtra2 == null) {
                stringExtra2 = intent.getStringExtra("message_id");
            }
            bundle.putString("google.message_id", stringExtra2);
            Object obj = null;
            // The hasExtra check keeps a missing product id out of the bundle instead of writing
            // the default 0.
            if (intent.hasExtra("google.product_id")) {
                obj = Integer.valueOf(intent.getIntExtra("google.product_id", 0));
            }
            if (obj != null) {
                bundle.putInt("google.product_id", ((Integer) obj).intValue());
            }
            bundle.putBoolean("supports_message_handled", true);
            task = MessengerClient.forContext(this.context).send(2, bundle);
        }

        task.addCompleteListener(Runnable::run, new LatchReleaser(this.latch));
    }
}
