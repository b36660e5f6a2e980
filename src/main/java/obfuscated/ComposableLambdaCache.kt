/*
 * Caches one content lambda per item key in lambdaCache and answers key lookups from the same
 * entries, turning to itemProvider only when a key has no entry.
 */
package obfuscated

@DataClassAnnotation
class ComposableLambdaCache(@JvmField val stateHolder: J37, @JvmField val itemProvider: Ip) {
   @JvmField
   val lambdaCache: gd5 = e67.b()

   fun getOrCreateLambda(index: Int, key: Any?, contentType: Any?): Function2<*, *, *> {
      val lambdaCache = this.lambdaCache
      val entry = lambdaCache.d(key) as LambdaCacheEntry?
      if (entry != null && entry.index == index && entry.scope == contentType) {
         val content = entry.content
         // Content is created on first request and kept on the entry, so later calls with an
         // unchanged key, index and type return the same object.
         if (content == null) {
            val created = G81(818252804, Nk4(this, entry), true)
            entry.content = created
            return created
         }
         return content
      }
      val newEntry = LambdaCacheEntry(index, key, contentType)
      lambdaCache.m(key, newEntry)
      val content = newEntry.content
      if (content == null) {
         val created = G81(818252804, Nk4(this, newEntry), true)
         newEntry.content = created
         return created
      }
      return content
   }

   /**
    * A null key returns null, and a cached key returns the contentType stored by
    * getOrCreateLambda. An uncached key goes to the provider, where -1 from d gives null.
    */
   fun findItemForKey(key: Any?): Any? {
      return if (key != null) {
         val entry = this.lambdaCache.d(key) as LambdaCacheEntry?
         if (entry != null) {
            entry.scope
         } else {
            val itemProvider = this.itemProvider.invoke() as Rk4
            val index: Int = itemProvider.d(key)
            if (index != -1) {
               itemProvider.f(index)
            } else {
               null
            }
         }
      } else {
         null
      }
   }

   @GeneratedMarker
   inner class LambdaCacheEntry(@JvmField var index: Int, @JvmField val key: Any?, @JvmField val scope: Any?) {
      @JvmField
      var content: G81? = null
   }
}
