package obfuscated

import android.os.Parcelable
import java.io.Serializable

/**
 * Callback receiving a parcelable result together with a view model.
 */
interface ResultCallback9<ResultType, ViewModelType : BaseViewModel> : Serializable {
    /**
     * Receives the result as a Parcelable together with the view model.
     */
    fun onResult(result: Parcelable, vm: ViewModelType)
}
