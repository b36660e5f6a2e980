/*
 * Describes one service as a data class, where presentation is the only field that can change
 * after construction. ServiceBuilder, reached through builder(), collects values in nullable
 * fields. Each setter returns the same builder for chaining, and build() turns the collected
 * values into the data class.
 */
package de.talvovio.meincongstar.features.main.mars

import androidx.annotation.Keep

@Keep
data class ServiceDto(
    val serviceId: String,
    val name: String? = null,
    val isHomespot: Boolean = false,
    val isFairFlat: Boolean = false,
    var presentation: ServicePresentation,
    val productInformationSheetUrl: String? = null
) {

    class ServiceBuilder {
        private var serviceId: String? = null
        private var name: String? = null
        private var isHomespot = false
        private var isFairFlat = false
        private var presentation: ServicePresentation? = null
        private var productInformationSheetUrl: String? = null

        fun serviceId(serviceId: String?) = apply { this.serviceId = serviceId }
        fun name(name: String?) = apply { this.name = name }
        fun isHomespot(isHomespot: Boolean) = apply { this.isHomespot = isHomespot }
        fun isFairFlat(isFairFlat: Boolean) = apply { this.isFairFlat = isFairFlat }
        fun presentation(presentation: ServicePresentation?) = apply { this.presentation = presentation }
        fun productInformationSheetUrl(url: String?) = apply { this.productInformationSheetUrl = url }

        /**
         * Unset required values get defaults: builder().name("x").build() yields serviceId "" and
         * presentation CLASSIC, with both flags false.
         */
        fun build() = ServiceDto(
            serviceId = serviceId ?: "",
            name = name,
            isHomespot = isHomespot,
            isFairFlat = isFairFlat,
            presentation = presentation ?: ServicePresentation.CLASSIC,
            productInformationSheetUrl = productInformationSheetUrl
        )
    }

    companion object {
        @JvmStatic
        fun builder() = ServiceBuilder()
    }
}
