package de.talvovio.meincongstar.core.models.helpandservice

import android.content.res.Resources
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.remoteconfig.RemoteConfig
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * The service hotline's number and opening hours, from the remote config's "serviceHotlineInfos";
 * until it has a value, the app's hotline number without opening hours.
 */
@Singleton
class ServiceHotlineInfoRepository @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val resources: Resources
) {
    private val sharedHotlineInfo: StateFlow<ServiceHotlineInfo> by lazy {
        val info = MutableStateFlow(ServiceHotlineInfo(emptyList(), resources.getString(R.string.hotline_number)))
        remoteConfig.getStringAsObservable("serviceHotlineInfos", "")
            .filter { it.isNotBlank() }
            .map(ServiceHotlineInfoParser)
            .subscribe({ info.value = it }, { Timber.e(it, "Failed to read the service hotline infos") })
        info
    }

    fun getHotlineInfo(): StateFlow<ServiceHotlineInfo> = sharedHotlineInfo
}
