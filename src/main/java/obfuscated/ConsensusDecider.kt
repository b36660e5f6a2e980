/*
 * Settles one shared outcome across threads: the first proposal stored into the volatile field
 * wins, and every caller of decide then gets that winning value. decide reads the field through
 * the static updater and calls propose only while the field is undecided. It then retries a
 * compare-and-set until it wins or sees another thread's value. propose may run on several threads
 * at once, and a proposal that loses the swap is discarded. Each return path passes the caller's
 * input and the final consensus to onDecided.
 */
package obfuscated

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusDecider<T>() : ConsensusBase() {

    @Volatile
    private var `_consensus$volatile`: Any? = ConsensusStates.UNDECIDED

    override fun decide(`val`: Any?): Any? {
        val obj: Any? = consensusUpdater.get(this)
        var result: Any? = obj
        if (obj !== ConsensusStates.UNDECIDED) {
            this.onDecided(`val`, result)
            return result
        }
        else {
            val obj1: Any? = this.propose(`val`)
            val obj2: Any? = consensusUpdater.get(this)
            if (obj2 !== ConsensusStates.UNDECIDED) {
                this.onDecided(`val`, obj2)
                return obj2
            }
            else {
                do {
                    // A failed swap means another thread has stored a value, so the loop ends and
                    // that value is adopted.
                    if (consensusUpdater.compareAndSet(this, ConsensusStates.UNDECIDED, obj1)) {
                        result = obj1
                        this.onDecided(`val`, result)
                        return result
                    }
                }
                while (consensusUpdater.get(this) === ConsensusStates.UNDECIDED)

                result = consensusUpdater.get(this)
                this.onDecided(`val`, result)
                return result
            }
        }
    }

    abstract fun onDecided(`val`: Any?, consensus: Any?)

    abstract fun propose(`val`: Any?): Any?

    companion object {
        // The updater finds the field by its literal name, so renaming the field makes class
        // initialization fail.
        @JvmField
        val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ConsensusDecider::class.java,
            Any::class.java,
            "_consensus\$volatile"
        )
    }
}
