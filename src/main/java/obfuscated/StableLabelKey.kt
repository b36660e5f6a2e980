/*
 * Serial descriptor with one element whose equality goes beyond the base class. Two instances are
 * equal when the serial name matches the other's label and the other's stable flag is set. Their
 * parameter descriptor arrays must also match by content, as must their element counts and each
 * element's label and style. hashCode is the base hash times 31.
 */
package obfuscated

@GeneratedMarker
@ApiMarker
public class StableLabelKey(name: String, wrapper: NodeWrapper) : GeneratedSerialDescriptor(name, wrapper, 1) {
    @JvmField
    public val stable: Boolean = true

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StableLabelKey) {
        return false
      }
      val descriptor: StyledLabel = other
      if (this.serialName != descriptor.label) {
        return false
      }
      if (!other.stable) {
        return false
      }
      if (!((parameterDescriptors as ValueHolder5).value as Array<StyledLabel>)
          .contentEquals((other.parameterDescriptors as ValueHolder5).value as Array<StyledLabel>)
      ) {
        return false
      }
      val count: Int = descriptor.count
      if (this.elementCount != count) {
        return false
      }
      // Elements are compared by index, so the same elements in another order are not equal.
      for (index in 0 until this.elementCount) {
        if (element(index).label != descriptor.element(index).label ||
          element(index).style != descriptor.element(index).style
        ) {
          return false
        }
      }
      return true
    }

    public override fun hashCode(): Int {
      return super.hashCode() * 31
    }
  }
