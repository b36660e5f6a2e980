/*
 * Qualifier marking the injected preference that stores the last shown what's-new id.
 */
package de.talvovio.meincongstar.features.whatsnew

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ShownWhatsNewId
