/*
 * Runnable that, when run, null-checks its ProducerScope and passes it with the stored
 * ConfigUpdateBase callback to ConfigUpdateSender.send. The mode field selects a switch branch,
 * but both branches make that same call, so every mode behaves alike.
 */
package obfuscated;

public final class CallbackFlowTask implements Runnable {
   public final int mode;
   public final ProducerScope scope;
   public final ConfigUpdateBase callback;

   public CallbackFlowTask(ProducerScope scope, ConfigUpdateBase callback, int mode) {
      this.mode = mode;
      this.scope = scope;
      this.callback = callback;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      switch (mode) {
         case 0:
            ProducerScope producerScope = this.scope;
            Intrinsics.checkNotNullParameter(producerScope, "$$this$callbackFlow");
            ConfigUpdateSender.send(producerScope, this.callback);
            break;
         default:
            ProducerScope fallbackScope = this.scope;
            Intrinsics.checkNotNullParameter(fallbackScope, "$$this$callbackFlow");
            ConfigUpdateSender.send(fallbackScope, this.callback);
      }

   }
}
