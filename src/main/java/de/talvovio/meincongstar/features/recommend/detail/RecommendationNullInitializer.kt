/*
 * Returns null on each call; showRecommendationView passes it to lazyViewModel.
 */
package de.talvovio.meincongstar.features.recommend.detail

object RecommendationNullInitializer : Function0<Any?> {
    override fun invoke(): Any? = null
}
