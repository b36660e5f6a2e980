/*
 * Base view model for a consumption card. It holds the LiveData texts and the expanded flag that
 * the card binds to. From construction it watches the current contract's id, and whenever a
 * different contract follows a known one it collapses the card and calls the subclass's
 * refreshData. Subscriptions are gathered in disposables and dropped in onCleared.
 */
package de.talvovio.meincongstar.features.consumption

import android.content.res.Resources
import android.text.Spannable

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import androidx.lifecycle.MutableLiveData
import de.talvovio.meincongstar.features.contracts.ContractModel
import de.talvovio.meincongstar.features.contracts.mars.ContractType
import de.talvovio.meincongstar.features.snow.XmasTimeModel
import de.talvovio.meincongstar.shared.util.RXLiveData
import de.talvovio.meincongstar.shared.util.StringResources
import de.talvovio.meincongstar.shared.util.addToComposite
import de.talvovio.meincongstar.shared.util.asLiveData

import rx.android.schedulers.AndroidSchedulers

import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

abstract class ConsumptionViewModel(
    val resources: Resources,
    contractModel: ContractModel,
    xmasTimeModel: XmasTimeModel
) : ViewModel() {

    abstract fun refreshData()

    abstract val layoutResId: Int
    abstract val title: LiveData<CharSequence>
    abstract val iconResId: LiveData<Int>

    val labelText = MutableLiveData<CharSequence?>(null)
    val tariffName = MutableLiveData<String?>(null)
    val productName = MutableLiveData<String?>(null)
    val valueText = MutableLiveData<CharSequence?>(null)
    open val expandedState = MutableLiveData(false)
    protected val disposables = CompositeSubscription()

    protected fun formatText(@StringRes resId: Int, vararg formatArgs: Any?): Spannable =
        StringResources.formatSpannable(resources, resId, *formatArgs)

    fun setValueTextFromResource(@StringRes resId: Int) {
        // Stores a plain string, without the spannable formatting that formatText produces.
        valueText.value = resources.getString(resId)
    }

    /**
     * Declared above the init block, so it is already initialized when the subscription starts. It
     * stays null until the first id arrives.
     */
    private var contractId: String? = null

    /**
     * Read once at construction; it does not follow later contract changes.
     */
    val contractType: ContractType? = contractModel.getCurrentContract()?.type
    val isXmasTime: RXLiveData<Boolean> = xmasTimeModel.observeXmasTime().asLiveData(true)

    init {
        // collapse and reload whenever another contract gets selected
        contractModel.getCurrentContractObservable()
            .map { it.id }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The first id is only recorded, so the initial selection triggers no refresh.
                contractId?.let { oldId ->
                    if (it != oldId) {
                        expandedState.value = false
                        refreshData()
                    }
                }
                contractId = it
            }
            .addToComposite(disposables)
    }

    open fun onReady() {}

    fun toggleExpanded() {
        // The value starts as false, and this line relies on it never being null.
        expandedState.value = !expandedState.value!!
    }

    override fun onCleared() {
        // Drops the contract subscription and anything subclasses added to disposables.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Resets only the tariff, product and value texts; labelText keeps its value.
     */
    protected open fun clearValues() {
        tariffName.value = null
        productName.value = null
        valueText.value = null
    }

    /** Starts delivering the model's data to this view model's values (the consumption views call it once inflated). */
    open fun subscribeToModel() {}

    open fun unsubscribe() {}

    /** Loads the data again (DashboardActivity on a new intent). */
    fun refresh() = refreshData()
}
