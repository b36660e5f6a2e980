/*
 * Immutable UI state for starting a product change: a password state, optional info on why the
 * change is not allowed, and a skeleton flag. Equality, hashing and the text form all use the
 * three fields in that order.
 */
package obfuscated

@DataClassAnnotation
public class ProductChangeStarterUiState(
  state: PasswordState,
  productChangeNotAllowedInfo: ProductChangeNotAllowedInfo?,
  configuratorSkeleton: Boolean
) {
  public val state: PasswordState
  public val productChangeNotAllowedInfo: ProductChangeNotAllowedInfo?
  public val configuratorSkeleton: Boolean
  init {
    this.state = state;
    this.productChangeNotAllowedInfo = productChangeNotAllowedInfo;
    this.configuratorSkeleton = configuratorSkeleton;
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    } else if (other !is ProductChangeStarterUiState) {
      return false;
    } else {
      if (this.state != other.state) {
        return false;
      } else if (this.productChangeNotAllowedInfo != other.productChangeNotAllowedInfo) {
        return false;
      } else {
        return this.configuratorSkeleton == other.configuratorSkeleton;
      }
    }
  }

  public override fun hashCode(): Int {
    val stateHash: Int = this.state.hashCode() * 31;
    val info: ProductChangeNotAllowedInfo? = this.productChangeNotAllowedInfo;
    // A null info counts as 0. For example, state hash 1, null info and a false flag give (31 + 0)
    // * 31 + 1237 = 2198, since Boolean false hashes to 1237.
    val combined: Int = (stateHash + (if (info == null) 0 else info.hashCode())) * 31;
    return this.configuratorSkeleton.hashCode() + combined;
  }

  public override fun toString(): String {
    return "ProductChangeStarterUiState(state=${this.state}, productChangeNotAllowedInfo=${this.productChangeNotAllowedInfo}, configuratorSkeleton=${this.configuratorSkeleton})";
  }
}
