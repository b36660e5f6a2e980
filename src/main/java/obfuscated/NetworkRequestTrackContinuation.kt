/*
 * Coroutine body that turns a network request constraint into a stream of constraint status
 * values. create copies the constraints and controller into a fresh instance that holds the
 * producer, and invoke runs that instance from label 0. On first entry the producer's channel is
 * closed when no NetworkRequest is set. Otherwise the body launches a tracking block, registers a
 * network callback tied to that job and producer, and suspends in awaitClose with an unregister
 * action. A resume at label 1 only rethrows any failure and then finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import android.net.NetworkRequest
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "androidx.work.impl.constraints.NetworkRequestConstraintController\$track\$1", f = "WorkConstraintsTracker.kt", l = [182], m = "invokeSuspend")
internal class NetworkRequestTrackContinuation(
  internal val constraints: ConstraintSpec,
  internal val controller: NetworkRequestController,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<StateProducer<ConstraintStatus>, Continuation<Unit>, Any?> {
  private var receiver: Any? = null;
  /**
   * 0 means the first entry and 1 means resumed after awaitClose; any other value throws.
   */
  internal var label: Int = 0;

  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = NetworkRequestTrackContinuation(this.constraints, this.controller, completion as Continuation<Any?>);
    continuation.receiver = value;
    return continuation;
  }

  public override operator fun invoke(producer: StateProducer<ConstraintStatus>, completion: Continuation<Unit>): Any? {
    return (this.create(producer, completion) as NetworkRequestTrackContinuation).invokeSuspend(Result.success(Unit));
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED;
    val label: Int = this.label;
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      result.throwOnFailure();
    } else {
      result.throwOnFailure();
      val producer = this.receiver as StateProducer<ConstraintStatus>;
      val request: NetworkRequest? = this.constraints.networkSpec.request;
      if (request == null) {
        // No network requirement: close the flow right away.
        producer.outgoing().close(null);
        return Unit;
      }

      // The launched job is handed to the callback, so the callback and the tracking block work on
      // the same producer.
      val job: LaunchedTask = CoroutineLauncher.launch(producer, null, null, TrackLaunchBlock(this.controller, producer, null), 3);
      val callback = TrackingNetworkCallback(job, producer);
      WorkLogger.get().log(LogTags.constraintsTag, "NetworkRequestConstraintController register callback");
      this.controller.connectivityManager.registerNetworkCallback(request, callback);
      // Built after registration and passed to awaitClose as the action that undoes it when the
      // stream closes.
      val unregister = UnregisterCallbackAction(this.controller, callback);
      // The label is set before awaitClose so that a resume after suspension takes the label 1
      // branch.
      this.label = 1;
      if (ProducerSupport.awaitClose(producer, unregister, this) === suspended) {
        return suspended;
      }
    }
    return Unit;
  }
}
