// Stand-in for the Airship SDK's AirshipConfigOptions (com.urbanairship.android:urbanairship-core),
// which is not served here: the settings Airship takes off with.
package com.urbanairship

class AirshipConfigOptions private constructor(builder: Builder) {

    val logLevel: Int = builder.logLevel
    val site: String = builder.site
    val appKey: String? = builder.appKey
    val appSecret: String? = builder.appSecret
    val inProduction: Boolean = builder.inProduction
    val notificationIcon: Int = builder.notificationIcon
    val urlAllowList: List<String> = builder.urlAllowList

    class Builder {
        internal var logLevel = 6
        internal var site = "US"
        internal var appKey: String? = null
        internal var appSecret: String? = null
        internal var inProduction = false
        internal var notificationIcon = 0
        internal var urlAllowList: List<String> = emptyList()

        fun setLogLevel(logLevel: Int) = apply { this.logLevel = logLevel }
        fun setSite(site: String) = apply { this.site = site }
        fun setAppKey(appKey: String?) = apply { this.appKey = appKey }
        fun setAppSecret(appSecret: String?) = apply { this.appSecret = appSecret }
        fun setInProduction(inProduction: Boolean) = apply { this.inProduction = inProduction }
        fun setNotificationIcon(notificationIcon: Int) = apply { this.notificationIcon = notificationIcon }
        fun setUrlAllowList(urlAllowList: Array<String>?) = apply { this.urlAllowList = urlAllowList?.toList() ?: emptyList() }
        fun build() = AirshipConfigOptions(this)
    }
}
