/*
 * Never stores anything: adding and removing throw before touching any state, and the nullable
 * results of getEntries and filter are never returned.
 */
package obfuscated

/**
 * Registry whose operations all fail with a [NullPointerException].
 */
class StubListenerRegistry : ListenerRegistry {

	override fun getEntries(): List<Listener>? = throw NullPointerException()

	override fun hasEntries(): Boolean = throw NullPointerException()

	override fun filter(predicate: ValuePredicate): List<Listener>? = throw NullPointerException()

	override fun addListener(listener: Listener) {
		throw NullPointerException()
	}

	override fun removeListener(listener: Listener) {
		throw NullPointerException()
	}

	override fun addTypedListener(listener: TickListener) {
		throw NullPointerException()
	}

	companion object {

		/**
		 * As a const val, DEFAULT_FLAGS is inlined at each place that uses it.
		 */
		const val DEFAULT_FLAGS = 0
	}
}
