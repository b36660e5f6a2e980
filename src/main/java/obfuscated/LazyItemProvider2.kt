/*
 * Exposes item count, keys, content types and per-item composition of interval-based content
 * through Ml4, using keyIndexMap for key and index lookups. Equality and hashing depend only on
 * intervalContent.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class LazyItemProvider2(
   @JvmField val rootState: sm4,
   @JvmField val intervalContent: Kl4,
   @JvmField val lazyListState: androidx.compose.foundation.lazy.a,
   @JvmField val keyIndexMap: gj5,
) : Ml4 {
   public override fun a(): Int {
      return (this.intervalContent.g() as pc5).b
   }

   public override fun b(): Tk4 {
      return keyIndexMap
   }

   public override fun c(): ic5 {
      return HT3.a
   }

   public override fun d(key: Any?): Int {
      return this.keyIndexMap.d(key)
   }

   public override fun e(index: Int): Any {
      val key: Any? = this.keyIndexMap.a(index)
      // If keyIndexMap has no key for the index, the key comes from intervalContent.h(index).
      return if (key == null) this.intervalContent.h(index) else key
   }

   public override operator fun equals(other: Any?): Boolean {
      if (this === other) {
         return true
      } else if (other !is LazyItemProvider2) {
         return false
      } else {
         return intervalContent == other.intervalContent
      }
   }

   public override fun f(index: Int): Any? {
      val interval = (this.intervalContent.g() as pc5).b(index)
      // Converts to an index inside the found interval; for example, global index 12 in an
      // interval starting at 10 gives local index 2.
      val localIndex: Int = index - interval.a
      return interval.c.type.invoke(localIndex)
   }

   public override fun g(): androidx.compose.foundation.lazy.a {
      return this.lazyListState
   }

   public override fun h(index: Int, key: Any?, composer: Composer, changed: Int) {
      val restartGroup = composer.r(-462424778)
      // Each argument adds one of two bit values: index 4 or 2, key 32 or 16, and this 256 or 128.
      val dirty = (if (restartGroup.k(index)) 4 else 2) or changed or
         (if (restartGroup.n(key)) 32 else 16) or
         (if (restartGroup.N(this)) 256 else 128)
      // When dirty holds only 2, 16 and 128 among these bits, dirty and 0x93 is 146, so F gets
      // false.
      if (restartGroup.F(dirty and 1, (dirty and 0x93) != 146)) {
         ll4.a(
            key,
            index,
            this.rootState.r,
            H81.c(-824725566, restartGroup, Nl4(this, index)),
            restartGroup,
            ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70),
         )
      } else {
         restartGroup.y()
      }
      val scope = restartGroup.a0()
      if (scope != null) {
         scope.d = ei4(this, index, key, changed, 1)
      }
   }

   public override fun hashCode(): Int {
      return this.intervalContent.hashCode()
   }
}
