package de.talvovio.meincongstar.features.simcard.book.checkout

import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.customer.CustomerRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.shared.network.buildHeader
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import obfuscated.ContractDetails
import obfuscated.Customer

/*
 * The checkout's reactive sources (RxJava 3) over the coroutine models: the session's access
 * token, the selected contract and the customer.
 */

/** Completes while the session holds an access token; fails once it has been logged out. */
fun AuthModel.accessTokenCompletable(): Completable = Completable.fromAction {
    checkNotNull(systemDataStore.loginAccessTokenState.value) { "not logged in" }
}

/** The selected contract's details, fresh from the backend. */
internal fun SelectedContractRepository.selectedContractRxSingle(): Single<ContractDetails> =
    Single.fromCallable { runBlocking { getContractById(0) } }

/** Reloads the selected contract's details (from the cache unless [fromCache] is false). */
internal suspend fun SelectedContractRepository.loadSelectedContract(fromCache: Boolean): ContractDetails =
    getContractById(if (fromCache) 3600 else 0)

/** The customer, loaded when none is cached yet. */
fun CustomerRepository.customerRxObservable(): Observable<Customer> =
    Observable.fromCallable { observeCustomer().value ?: runBlocking { fetchCustomer(buildHeader(0)) } }
