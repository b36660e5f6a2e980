/*
 * Adapts an ActionSink to aZ2: each value is cast to TriggerResult and passed to ActionSink.handle
 * only when Gw1.e(predicate) is true.
 */
package obfuscated

private class ConditionalCollector<T>(predicate: Fw1, collector: ActionSink) : aZ2 {
   @JvmField
   val collector: ActionSink = collector

   @JvmField
   val predicate: Fw1 = predicate

   // Forwards the value only while the scope is active
   override fun a(o: Any?, xp: xp1): Any? {
      val result = o as TriggerResult
      if (Gw1.e(this.predicate)) {
         val outcome = ActionSink.handle(this.collector, result, xp)
         // A Hw1.COROUTINE_SUSPENDED outcome is returned as is; any other outcome yields S19.a.
         if (outcome === Hw1.COROUTINE_SUSPENDED) {
            return outcome
         }
         return S19.a
      }
      return S19.a
   }
}
