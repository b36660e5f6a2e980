package obfuscated

@AnnotationD
class PreferenceFlowMapper<T>(
    val upstream: ValueSink,
    val preferences: SessionRepository,
) : ValueSink {
    override suspend fun emit(value: Any?) {
        // Throws ClassCastException if the upstream value is not a PreferenceSnapshot.
        val snapshot = value as PreferenceSnapshot
        // The key holder is always null here, so this dereference throws.
        val keys: SessionRepository.Keys? = null
        val id = snapshot.get(keys!!.key) as String?
        val wrapped = SessionValue(id)

        // The id may be null when the snapshot holds no value for the key.
        upstream.emit(wrapped)
    }
}
