package de.talvovio.meincongstar.core.util

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import javax.inject.Inject
import okhttp3.Interceptor

@GlideModule
class OkHttpGlideModule : AppGlideModule() {
    /**
     * Field injection into a Glide module is only filled if something injects this instance; until
     * then it stays null. A field Dagger 1 fills must not be private.
     */
    @Inject @JvmField
    var interceptors: Set<Interceptor>? = null
}
