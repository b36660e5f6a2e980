/*
 * Holds one service's id, name, Homespot and FairFlat flags, presentation, information sheet URL
 * and option groups, and pairs it with a fluent builder. toBuilder copies every constructor value
 * into a new ServiceBuilder, so a caller can change a few values and call build to get a second
 * Service. Only references are passed, so both instances share the same presentation and groups
 * objects. builder() instead starts from the defaults.
 */
package de.talvovio.meincongstar.shared.database

import de.talvovio.meincongstar.features.main.mars.ServiceOptionGroup
import de.talvovio.meincongstar.features.main.mars.ServicePresentation

/**
 * The flags default to false but are nullable, so a caller can still pass null, and consumers must
 * handle null apart from false.
 */
data class Service(

    val serviceId: String? = null,

    val name: String? = null,

    val isHomespot: Boolean? = false,

    val isFairFlat: Boolean? = false,

    var presentation: ServicePresentation? = null,

    val productInformationSheetUrl: String? = null,

    var groups: List<ServiceOptionGroup>? = null
) {
    fun toBuilder(): ServiceBuilder {
        return ServiceBuilder().serviceId(serviceId)
            .name(name)
            .isHomespot(isHomespot)
            .isFairFlat(isFairFlat)
            .presentation(presentation)
            .productInformationSheetUrl(productInformationSheetUrl)
            .groups(groups)
    }

    /**
     * The defaults match the constructor's defaults, so build() on a fresh builder gives a Service
     * equal to Service().
     */
    class ServiceBuilder {
        private var groups: List<ServiceOptionGroup>? = null
        private var name: String? = null
        private var presentation: ServicePresentation? = null
        private var productInformationSheetUrl: String? = null
        private var serviceId: String? = null
        private var isHomespot: Boolean? = false
        private var isFairFlat: Boolean? = false

        fun serviceId(serviceId: String?): ServiceBuilder {
            this.serviceId = serviceId
            return this
        }

        fun name(name: String?): ServiceBuilder {
            this.name = name
            return this
        }

        fun isHomespot(isHomespot: Boolean?): ServiceBuilder {
            this.isHomespot = isHomespot
            return this
        }

        fun isFairFlat(isFairFlat: Boolean?): ServiceBuilder {
            this.isFairFlat = isFairFlat
            return this
        }

        fun presentation(presentation: ServicePresentation?): ServiceBuilder {
            this.presentation = presentation
            return this
        }

        fun productInformationSheetUrl(productInformationSheetUrl: String?): ServiceBuilder {
            this.productInformationSheetUrl = productInformationSheetUrl
            return this
        }

        fun groups(groups: List<ServiceOptionGroup>?): ServiceBuilder {
            this.groups = groups
            return this
        }

        fun build(): Service {
            // Arguments are positional in constructor order; serviceId and name are both String?,
            // so swapping them in the constructor would compile and silently exchange their values
            // here.
            return Service(serviceId, name, isHomespot, isFairFlat, presentation, productInformationSheetUrl, groups)
        }

        /**
         * presentation and groups print through their own toString implementations.
         */
        override fun toString(): String {
            return "Service.ServiceBuilder(serviceId=" + this.serviceId + ", name=" + this.name + ", isHomespot=" + this.isHomespot + ", isFairFlat=" + this.isFairFlat + ", presentation=" + this.presentation + ", productInformationSheetUrl=" + this.productInformationSheetUrl + ", groups=" + this.groups + ")"
        }
    }

    companion object {
        /**
         * Lets Java call Service.builder() directly, without going through Companion.
         */
        @JvmStatic
        fun builder(): ServiceBuilder {
            return ServiceBuilder()
        }
    }
}
