/*
 * Carries one SIM card's details, including nested validity, phone number and barring records,
 * between Android components by flattening them into a Parcel. Each type writes its fields in a
 * fixed order in writeToParcel, and its CREATOR reads them back in exactly that order. Nullable
 * non-string values are preceded by an int flag: 0 means null and nothing follows, 1 means the
 * value follows. Nested objects are written inline into the same parcel and read back through
 * their own CREATOR, so adding, removing or reordering a field must be done in both directions at
 * once.
 */
package de.talvovio.meincongstar.features.simcard.mars

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class SimCardDto(
    val id: String?,
    val label: String?,
    val pin: String?,
    val puk: String?,
    val iccid: String?,
    val validity: ValidityDto?,
    val simRole: String?,
    val simType: String?,
    val phoneNumber: PhoneNumberDto?,
    val barrings: List<BarringDto>?,
    val terminateSimCardAllowed: Boolean?,
    val simExchangeAllowed: Boolean?,
) : Parcelable {
    /**
     * Both strings go through writeString and readString, which carry null directly, so no
     * presence flag is needed.
     */
    data class PhoneNumberDto(
        val areaCode: String?,
        val cli: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(areaCode)
            out.writeString(cli)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PhoneNumberDto> {
                override fun createFromParcel(parcel: Parcel): PhoneNumberDto {
                    return PhoneNumberDto(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<PhoneNumberDto?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ValidityDto(
        val state: ValidityStateDto?,
        val startDate: LocalDate?,
        val endDate: LocalDate?,
    ) : Parcelable {
        /**
         * Each nullable Int or Boolean takes one int (0 for null) or two ints (1, then the value).
         * For example, code = 5 and usable = false are written as 1, 5, 1, 0.
         */
        data class ValidityStateDto(
            val code: Int?,
            val usable: Boolean?,
            val name: String?,
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                if (code == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    out.writeInt(code)
                }

                if (usable == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // Parcel has no boolean writer used here, so true becomes 1 and false becomes
                    // 0, and the reader treats any non-zero as true.
                    out.writeInt(if (usable) 1 else 0)
                }

                out.writeString(name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ValidityStateDto> {
                    override fun createFromParcel(parcel: Parcel): ValidityStateDto {
                        // Kotlin evaluates constructor arguments left to right, so each readInt
                        // consumes the flag before its value, matching the write order.
                        return ValidityStateDto(
                            if (parcel.readInt() == 0) {
                                null
                            } else {
                                parcel.readInt()
                            },
                            if (parcel.readInt() != 0) {
                                parcel.readInt() != 0
                            } else {
                                null
                            },
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<ValidityStateDto?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The state's fields are written straight after its flag rather than through
         * writeParcelable, so the reader must call ValidityStateDto.CREATOR directly at the same
         * position.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (state == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                state.writeToParcel(out, flags)
            }

            // The dates travel as Serializable objects. A null date is written as null and read
            // back as null, so no flag is needed.
            out.writeSerializable(startDate)
            out.writeSerializable(endDate)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ValidityDto> {
                override fun createFromParcel(parcel: Parcel): ValidityDto {
                    return ValidityDto(
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            ValidityStateDto.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readSerializable() as LocalDate?,
                        parcel.readSerializable() as LocalDate?
                    )
                }

                override fun newArray(size: Int): Array<ValidityDto?> {
                    return arrayOfNulls(size)
                }

            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the layout CREATOR.createFromParcel expects: five strings, validity,
     * two strings, phone number, barrings, then two flags.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(label)
        out.writeString(pin)
        out.writeString(puk)
        out.writeString(iccid)

        if (validity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            validity.writeToParcel(out, flags)
        }

        out.writeString(simRole)
        out.writeString(simType)

        if (phoneNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            phoneNumber.writeToParcel(out, flags)
        }

        // The list is written as a flag, then its size, then each item's four strings. Two
        // barrings give 1, 2 followed by eight strings, and an empty list gives 1, 0, so empty and
        // null stay distinct after reading.
        if (barrings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(barrings.size)
            for (barring in barrings) {
                barring.writeToParcel(out, flags)
            }
        }

        // The two permission flags use the same presence-then-value encoding as ValidityStateDto,
        // so each one can come back as true, false or null.
        if (terminateSimCardAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (terminateSimCardAllowed) 1 else 0)
        }

        if (simExchangeAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (simExchangeAllowed) 1 else 0)
        }
    }

    /**
     * All four fields are strings, so their order is the only rule to keep between writeToParcel
     * and createFromParcel.
     */
    data class BarringDto(
        val type: String?,
        val label: String?,
        val status: String?,
        val changeStatus: String?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(label)
            out.writeString(status)
            out.writeString(changeStatus)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BarringDto> {
                override fun createFromParcel(parcel: Parcel): BarringDto {
                    return BarringDto(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<BarringDto?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SimCardDto> {
            // The reads happen in argument order and must match writeToParcel field by field. One
            // misplaced read shifts every later value.
            override fun createFromParcel(parcel: Parcel): SimCardDto {
                return SimCardDto(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        ValidityDto.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PhoneNumberDto.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size is read first, and List then calls the lambda once per index in
                        // order. Each call consumes exactly one barring's four strings.
                        List(parcel.readInt()) { BarringDto.CREATOR.createFromParcel(parcel) }
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                )
            }

            // The contract requires an array of the requested length, and all of its slots start
            // as null.
            override fun newArray(size: Int): Array<SimCardDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
