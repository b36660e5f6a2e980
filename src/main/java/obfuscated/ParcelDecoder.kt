/*
 * Decodes a Base64 string into a Parcel and reads packed values from it in sequence. Each read
 * moves the shared data position forward, so calls must follow the order in which the data was
 * written.
 */
package obfuscated

import android.os.Parcel
import android.util.Base64

@GeneratedMarker
@DataClassAnnotation
public class ParcelDecoder  constructor(s: String) {
  public val parcel: Parcel = Parcel.obtain()
  init {
    val decode: ByteArray = Base64.decode(
      s,
      0
    )
    parcel.unmarshall(
      decode,
      0,
      decode.size
    )
    // Rewinds, so that the first read starts at the first decoded byte.
    parcel.setDataPosition(0)
  }
  public fun readPackedSize(): Long {
    val raw: Long = parcel.readLong()
    // The low six bits are bumped by one once they reach 16
    val low: Long = raw and 63L
    // For example, raw 148 has low bits 20, giving 128 or 21, which is 149; raw 5 stays 5.
    val packed: Long = if (low < 16L) raw else (raw and 63L.inv()) or (low + 1)
    return packed
  }
  public fun readTextUnit(): Long {
    val r: Parcel = parcel
    val type: Byte = r.readByte()
    val packedUnitType: Long
    if (type.toInt() != 1) {
      if (type.toInt() != 2) {
        packedUnitType = 0L
      } else {
        packedUnitType = TextUnitKind.EM
      }
    } else {
      packedUnitType = TextUnitKind.SP
    }
    // Any type byte other than 1 or 2 reads no float, so the parcel advances by that one byte
    // only.
    val result: Long = if (TextUnitKind.equal(packedUnitType, 0L)) PackedTextUnit.UNSPECIFIED else TextUnits.pack(
          r.readFloat(),
          packedUnitType
        )
    return result
  }
}
