package obfuscated

/**
 * Implements ResultCallback for Void results, with TypedBase2 as the failure type.
 */
class VoidResultCallback : ResultCallback<Void, TypedBase2> {
  override fun onResult(result: Void?) {
        throw NullPointerException(
    )
  }

  override fun onFailure(e: TypedBase2) {
    throw NullPointerException(
    )
  }
}
