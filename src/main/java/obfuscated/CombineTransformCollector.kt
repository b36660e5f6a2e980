/*
 * Coroutine body that passes the stored values to transform and emits the result to the stored
 * sink. It resumes through label states 0, 1 and 2.
 */
package obfuscated

import kotlin.jvm.functions.Function3

@GeneratedMarker
public class CombineTransformCollector protected constructor() : SuspendBlock(0, null),
    Function3<ValueSink<Any?>, Array<Any?>, Continuation2<in Unit>, Any?> {
  internal var transform: TwoArgFunction<Array<Any?>, Continuation2<Any?>, Any?>? = null

  private var collector: Any? = null

  internal var values: Any? = null

  internal var label: Int = 0

  public override fun invoke(
    p1: ValueSink<Any?>,
    p2: Array<Any?>,
    p3: Continuation2<in Unit>,
  ): Any? {
    // invoke never starts the body, so transform, collector and values must already be set. Label
    // 0 reads all three, and transform!! throws when transform is null.
    RuntimeChecks.failReifiedCall()
    throw NullPointerException()
  }

  public override fun invokeSuspend(result: Any?): Any? {
    val suspended = SuspendState.COROUTINE_SUSPENDED
    var value = result
    val sink: ValueSink<Any?>
    when (label) {
      0 -> {
        ResultUtils.throwOnFailure(value)
        sink = collector as ValueSink<Any?>
        val args = values as Array<Any?>
        // Kept across the transform's suspension so that label 1 can read the sink back.
        collector = sink
        label = 1
        value = transform!!.invoke(args, this)
        if (value === suspended) {
          return suspended
        }
      }
      1 -> {
        sink = collector as ValueSink<Any?>
        ResultUtils.throwOnFailure(value)
      }
      2 -> {
        ResultUtils.throwOnFailure(value)
        return Unit
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // The sink reference is dropped before emit. A resume at label 2 then only returns Unit.
    collector = null
    label = 2
    if (sink.emit(value, this) === suspended) {
      return suspended
    }
    return Unit
  }
}
