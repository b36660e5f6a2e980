/*
 * Pairs a TaskState status with untyped data and compares instances by both fields. require throws
 * IllegalArgumentException when the status ordinal is 0. hashCode is the status hash times 31 plus
 * the data hash, using 0 for null data.
 */
package obfuscated

@SourceTag
class Resource2<ResourceT>(status: TaskState, data: Any?) : SealedResource<ResourceT>() {
  private val status: TaskState
  val data: Any?

  init {
    this.status = status
    this.data = data
    // The first status is not accepted here
    require(status.ordinal != 0)
  }

  override fun currentStatus(): TaskState {
    return status
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Resource2<*>) {
      return false
    }
    if (status != other.status) {
      return false
    }
    if (data != other.data) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return status.hashCode() * 31 + (data?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "Resource(status=" + status + ", resource=" + data + ')'
  }
}
