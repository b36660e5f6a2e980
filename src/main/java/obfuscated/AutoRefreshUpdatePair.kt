/*
 * Suspend lambda that joins a nullable text and a nullable UUID into an rK5. It finishes on its
 * first step without suspending.
 */
package obfuscated

import java.util.UUID
import kotlin.jvm.functions.Function3

internal class AutoRefreshUpdatePair(arity: Int, completion: xp1<Any?>?) :
    tb8(arity, completion), Function3<String?, UUID?, xp1<in rK5<out String?, out UUID?>>?, Any?> {
    private val label = 0
    private var text: String? = null
    private var uuid: UUID? = null
    /**
     * Each call builds a fresh instance bound to the given continuation and copies the arguments
     * into it, so the receiver's own fields are not read.
     */
    override fun invoke(text: String?, uuid: UUID?, continuation: xp1<in rK5<out String?, out UUID?>>?): Any? {
        @Suppress("UNCHECKED_CAST")
        val m = AutoRefreshUpdatePair(3, continuation as xp1<Any?>?)
        m.text = text
        m.uuid = uuid
        return m.p(S19.a)
    }

    public override fun p(result: Any?): Any? {
        val hw = Hw1.COROUTINE_SUSPENDED
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        QT6.b(result)
        val s1 = text
        val s2 = uuid
        // Either value may be null; the pair is built as given.
        return rK5(s1, s2)
    }
}
