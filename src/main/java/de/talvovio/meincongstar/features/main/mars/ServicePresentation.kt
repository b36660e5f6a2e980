package de.talvovio.meincongstar.features.main.mars

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ServicePresentation {
    CLASSIC,
    TALVOVIO_X,
    /**
     * Gson writes this constant as "MADEIRA" and reads both "MADEIRA" and "PRE_PAID_MIXER".
     */
    @SerializedName(value = "MADEIRA", alternate = ["PRE_PAID_MIXER"]) PRE_PAID_MIXER,
    POST_PAID_MIXER;

    /**
     * Only CLASSIC is configurable in the app.
     */
    val configurableInApp get() = when(this) {
        TALVOVIO_X, PRE_PAID_MIXER, POST_PAID_MIXER -> false
        else -> true
    }

    /** Whether options are chosen in the mixer (a mixer product, pre- or postpaid). */
    fun isMixer(): Boolean = this == PRE_PAID_MIXER || this == POST_PAID_MIXER

    /**
     * Returns the constant name, not the serialized name, so PRE_PAID_MIXER prints as is.
     */
    override fun toString(): String {
        return name
    }
}
