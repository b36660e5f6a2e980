/*
 * Holds one period's bills from saved state, ordered by type, and derives the tab titles, the
 * toolbar title and tab visibility from them. Selecting a tab loads that bill's PDF through
 * billsModel off the main thread into pdf. Meanwhile showProgress and the one-shot nextViewActions
 * tell the view what to lock, refresh or report. All loads share one composite subscription, which
 * is cleared with the ViewModel.
 */
package de.talvovio.meincongstar.features.bills

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.android.material.tabs.TabLayout

import connectivity.MobileConnection

import de.talvovio.injection.ViewModelInject
import com.hadilq.liveevent.LiveEvent
import de.talvovio.livedata.mapLiveData
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.features.bills.BillsPdfViewModel.NextViewAction.*
import de.talvovio.meincongstar.features.bills.mars.Bill
import de.talvovio.meincongstar.features.bills.mars.BillType
import de.talvovio.meincongstar.shared.util.formatPeriod

import java.io.File

import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import schedulers.MainThreadSchedulers

import tablayout.OnTabSelectedAdapter

class BillsPdfViewModel @ViewModelInject constructor(
    private val mobileConnection: MobileConnection,
    private val billsModel: BillsModel,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    val showProgress: MutableLiveData<Boolean> = savedStateHandle.getLiveData("showProgress", false)

    val nextViewActions = LiveEvent<NextViewAction>()
    val billType = LiveEvent<BillType>()

    /**
     * Ordered by BillType's enum order via compareValues, not by Bill.compareTo on date;
     * sortedWith is stable, so bills of equal type keep their stored order.
     */
    val bills: LiveData<List<Bill>> = savedStateHandle.getLiveData<List<Bill>>("bill", emptyList()).mapLiveData {
        it.sortedWith(Comparator { bill1: Bill, bill2: Bill ->
            compareValues(bill1.type, bill2.type)
        })
    }

    val pdf = savedStateHandle.getLiveData<File?>("pdf")

    val showTabLayout = bills.mapLiveData { it.isNotEmpty() }

    /**
     * The period of the first bill after sorting gives the title; an empty list passes an empty
     * string to formatPeriod.
     */
    val toolbarTitle = bills.mapLiveData { it.firstOrNull()?.period.orEmpty().run(::formatPeriod) }

    /**
     * One string resource per bill, in the same order as bills, so tab i names bill i; every type
     * other than the two listed shares the generic title.
     */
    private val tabs: LiveData<List<Int>> = bills.mapLiveData {
        return@mapLiveData it.map {
            when (it.type) {
                BillType.MONTHLY_INVOICE -> R.string.bills_show_pdf_bill_tab_title
                BillType.ITEMIZED_STATEMENT -> R.string.bills_show_pdf_evn_tab_title
                else -> R.string.bills_show_pdf_other_tab_title
            }
        }
    }

    fun getTabTitles(): LiveData<List<Int>> = tabs

    fun getTabListener(): TabLayout.OnTabSelectedListener {
        // The tab position indexes straight into the sorted bills; nothing happens while bills has
        // no value.
        return OnTabSelectedAdapter { tab ->
            bills.value?.get(tab.position)?.let { bill ->
                billType.value = bill.type
                loadBillPdf(bill)
            }
        }
    }

    private fun loadBillPdf(bill: Bill) {
        showProgress.value = true
        nextViewActions.value = SET_CHILDREN_CLICKABLE
        // Loading runs on the io scheduler and the results come back on the main thread, where
        // LiveData values are set directly.
        subscriptions.add(billsModel.loadPdf(bill)
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe({ file ->
                pdf.value = file
                showProgress.value = false
                nextViewActions.value = UPDATE_OPTIONS_MENU
                nextViewActions.value = SET_CHILDREN_CLICKABLE
            }, {
                // On failure the menu is hidden, and the connection state at that moment picks
                // between a generic error and a network error.
                showProgress.value = false
                nextViewActions.value = HIDE_OPTIONS_MENU
                if(mobileConnection.isConnected())  {
                    nextViewActions.value = SHOW_ERROR
                } else {
                    nextViewActions.value = SHOW_NETWORK_ERROR
                }
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }

    enum class NextViewAction {
        SHOW_NETWORK_ERROR, SHOW_ERROR, HIDE_OPTIONS_MENU, UPDATE_OPTIONS_MENU, SET_CHILDREN_CLICKABLE
    }

}
