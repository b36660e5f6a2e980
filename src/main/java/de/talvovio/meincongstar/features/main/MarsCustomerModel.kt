/*
 * Serves customer, contract, service, bank account and option data from local DAOs, and refreshes
 * that data with a remote load call. Reads come in two forms: observables built on the DAO
 * streams, which mostly drop null emissions, and blocking lookups, many filtered by an optional
 * group type where null means all types. A load builds a Cache-Control header, calls marsService,
 * and turns each Result into a one-shot observable that hands the body to loadDataProcessor and
 * reports the outcome on loadSuccessSubject. A persisted force-load flag selects max-age 0 and is
 * cleared only by a successful response that came from the network. Group types count as valid
 * only when they appear both in the option group content and among available or booked options.
 */
package de.talvovio.meincongstar.features.main

import com.f2prateek.rx.preferences.Preference
import de.talvovio.meincongstar.features.bankaccount.BankAccountDao
import de.talvovio.meincongstar.features.contracts.ContractDao
import de.talvovio.meincongstar.features.contracts.mars.ContractSummary
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDao
import de.talvovio.meincongstar.features.main.mars.LoadRequest
import de.talvovio.meincongstar.features.main.mars.LoadResponse
import de.talvovio.meincongstar.features.oauth.NoRequiredTokenPresentException
import de.talvovio.meincongstar.features.options.AvailableOptionDao
import de.talvovio.meincongstar.features.options.BookedOptionDao
import de.talvovio.meincongstar.features.options.InfoTextContentDao
import de.talvovio.meincongstar.features.options.OptionDao
import de.talvovio.meincongstar.features.options.OptionGroupContentDao
import de.talvovio.meincongstar.features.options.mars.OptionGroupType
import de.talvovio.meincongstar.features.options.mars.OptionHolder
import de.talvovio.meincongstar.features.main.mars.OptionStatusGroup
import de.talvovio.meincongstar.features.options.mars.OptionSubGroupType
import de.talvovio.meincongstar.shared.database.InfoTextContent
import de.talvovio.meincongstar.shared.database.Option
import de.talvovio.meincongstar.shared.database.OptionGroupContent
import de.talvovio.meincongstar.shared.network.CacheControlHeaderBuilder
import de.talvovio.meincongstar.shared.network.DateHeaderBuilder
import de.talvovio.meincongstar.shared.network.MarsService
import de.talvovio.meincongstar.shared.tracking.TrackedEvents
import de.talvovio.meincongstar.shared.tracking.ViewAndEventTracking
import de.talvovio.meincongstar.shared.util.ListUtility
import java.util.LinkedHashSet
import java.util.Locale
import javax.inject.Inject
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.Observable
import rx.Subscriber
import rx.functions.Action1
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import timber.log.Timber

/**
 * Mars based implementation of [CustomerModel].
 */
class MarsCustomerModel
/**
 * forceLoadRequest is a persisted flag: while it holds true, loadCustomer asks for a fresh
 * response, and it stays set across loads until a successful network response deletes it.
 */
@Inject constructor(
  private val marsService: MarsService,
  private val contractDao: ContractDao,
  private val availableOptionDao: AvailableOptionDao,
  private val bookedOptionDao: BookedOptionDao,
  private val optionDao: OptionDao,
  private val serviceDao: ServiceDao,
  private val customerDao: CustomerDao,
  private val bankAccountDao: BankAccountDao,
  private val optionGroupContentDao: OptionGroupContentDao,
  private val infoTextContentDao: InfoTextContentDao,
  private val viewAndEventTracking: ViewAndEventTracking,
  private val loadDataProcessor: LoadDataProcessor,
  @ForceLoadRequest
  private val forceLoadRequest: Preference<Boolean>
) : CustomerModel {

  /**
   * Emits an element for every load attempt: false when the load failed, and after a
   * successful load whether the response came from the network rather than the HTTP cache.
   */
  private val loadSuccessSubject = PublishSubject.create<Boolean>()

  /**
   * Drops null emissions.
   *
   * This only filters top level null values.
   */
  private fun <T> Observable<T>.filterNullValues(): Observable<T> {
    return filter { it != null }
  }

  override fun getBankAccountObservable() = bankAccountDao.singleItem()

  override fun getBankAccount() = bankAccountDao.singleItemBlocking()


  // The observable drops null emissions, while the blocking variant returns the DAO result
  // unchanged.
  override fun getContractObservable() = contractDao.singleItem().filterNullValues()

  override fun getContract() = contractDao.singleItemBlocking()

  override fun getServiceObservable() = serviceDao.singleItem().filterNullValues()

  override fun getService() = serviceDao.singleItemBlocking()

  // A null type turns off filtering; otherwise only options whose groupType equals the type are
  // kept.
  override fun getOptions(type: OptionGroupType?) = optionDao.listBlocking()
      .filter { type == null || it.groupType == type }

  fun getAllBookedOptionsObservable() = getBookedOptionsObservable(null)

  // Booked entries with no option are kept only when type is null, because their group type
  // compares as null.
  override fun getBookedOptionsObservable(type: OptionGroupType?) =
    bookedOptionDao.list().map { it.filter { type == null || it.option?.groupType == type } }

  override fun getBookedOptions(type: OptionGroupType?) = bookedOptionDao.listBlocking()
      .filter { type == null || it.option?.groupType == type }

  // The ACTIVE filter runs again on every emission of the booked option list.
  override fun getActiveBookedOptions() = getAllBookedOptionsObservable()
      .map { it.filter { it.status.group == OptionStatusGroup.ACTIVE } }

  // Matches by option equality and returns the first hit, or null when none matches.
  override fun getAvailableOption(option: Option) =
    availableOptionDao.listBlocking().find { it.option == option }

  fun getAllAvailableOptionsObservable() = availableOptionDao.list().filterNullValues()

  // Holders whose option is null get a null group type, so they pass only when type is also null.
  override fun getAvailableOptionsObservable(type: OptionGroupType?) =
    getAllAvailableOptionsObservable()
        .map { it.filter { type == null || getOptionGroupType(it) == type } }

  override fun getAvailableOptions(type: OptionGroupType?) =
    availableOptionDao.listBlocking().filter { type == null || getOptionGroupType(it) == type }

  fun getOptionGroupType(optionHolder: OptionHolder): OptionGroupType? {
    return if (optionHolder.option == null) null else optionHolder.option!!.groupType
  }

  override fun getInfoTextContent(
    type: OptionGroupType,
    subGroup: OptionSubGroupType
  ): InfoTextContent? {
    // Returns the first entry matching both the group and the subgroup, or null when there is
    // none.
    return infoTextContentDao.listBlocking()
        .firstOrNull { it.groupType == type && it.subGroupType == subGroup }
  }

  override fun getOptionById(id: String?) =
    ListUtility.findFirst(optionDao.listBlocking()) { it.id == id }

  override fun getBookedOptionById(optionId: Int) =
    bookedOptionDao.observeForOption(optionId).filterNullValues()

  override fun getOptionCount() = optionDao.list().filterNullValues().map { it.size }

  override fun getLoadSuccess(): Observable<Boolean> = loadSuccessSubject

  // The result keeps the order of the option group content rows and removes duplicates; for
  // example, content types A, B, C with option types C, A give the set {A, C}.
  override fun getValidOptionGroupTypes(): LinkedHashSet<OptionGroupType> {
    val optionGroupTypes = optionGroupContentDao.listBlocking()
    val optionGroupTypesFromOptions = getGroupTypesFromOptions()
    return filterGroupTypes(optionGroupTypes, optionGroupTypesFromOptions).toCollection(
        LinkedHashSet()
    )
  }

  private fun filterGroupTypes(
    optionGroupTypes: List<OptionGroupContent>,
    optionGroupTypesFromOptions: List<OptionGroupType>
  ): List<OptionGroupType> {
    // Every content row must have a non-null groupType, because the !! throws otherwise.
    return optionGroupTypes.map { it.groupType!! }
        .filter { optionGroupTypesFromOptions.contains(it) }
  }

  override fun getOptionGroupContent(type: OptionGroupType) =
    optionGroupContentDao.findByGroupType(type)

  // Content is looked up synchronously for each valid type, and types with no stored content are
  // dropped by mapNotNull.
  override fun getOptionGroupContents() =
    getValidOptionGroupTypesObservable().map {
      it.mapNotNull { type ->
        optionGroupContentDao.findByGroupType(
            type
        )
      }
    }

  // combineLatest waits until both sources have emitted, then refilters on each change; duplicates
  // are removed in first-seen order, and downstream work, such as the lookups in
  // getOptionGroupContents, runs on the io scheduler.
  override fun getValidOptionGroupTypesObservable() = Observable.combineLatest(
      getOptionGroupContentsObservable(),
      getGroupTypesFromOptionsObservable(),
      { optionGroupTypes, optionGroupTypesFromOptions ->
        filterGroupTypes(
            optionGroupTypes, optionGroupTypesFromOptions
        )
      }
  ).distinctUntilChanged().map { LinkedHashSet(it).toList() }
      .observeOn(Schedulers.io())

  private fun getOptionGroupContentsObservable() =
    optionGroupContentDao.list()
        .filterNullValues()

  // Available holders come before booked ones, and holders without an option or group type are
  // skipped; duplicates are kept, which is harmless for the contains check.
  private fun getGroupTypesFromOptions(): List<OptionGroupType> {
    val availableOptions = availableOptionDao.listBlocking()
    val bookedOptions = bookedOptionDao.listBlocking()
    val allOptionHolders = availableOptions + bookedOptions
    return allOptionHolders.filter { it.option?.groupType != null }
        .map { it.option!!.groupType!! }
  }

  private fun getGroupTypesFromOptionsObservable() =
    Observable.combineLatest(
        getAllAvailableOptionsObservable(),
        getAllBookedOptionsObservable(),
        { availableOptions, bookedOptions ->
          val allOptionHolders = availableOptions + bookedOptions
          allOptionHolders.filter { it.option?.groupType != null }
              .map { it.option!!.groupType!! }
        }
    ).distinctUntilChanged()

  override fun loadCustomer(): Completable {
    // The preference may yield null, and the comparison with true treats null as not forced.
    val hasForceLoadRequested = forceLoadRequest.get()
    return if (hasForceLoadRequested == true) {
      loadWithMaxAge(0)
    } else {
      // Accept a cached response up to one hour old.
      loadWithMaxAge(3600)
    }
  }

  // The flag is set before loading, so a failed or cached load leaves it set and the next
  // loadCustomer also forces a fresh response.
  override fun reloadCustomer(): Completable {
    setForceLoadRequest(true)
    return loadWithMaxAge(0)
  }

  private fun loadWithMaxAge(maxAge: Int): Completable {
    val headerBuilder = CacheControlHeaderBuilder()
        .setMaxAge(maxAge)
    return loadInternal(headerBuilder, Action1<Throwable> { logLoadError(it) })
  }

  override fun setForceLoadRequest(isRequested: Boolean) {
    forceLoadRequest.set(isRequested)
  }

  // A one-week max-age with unlimited stale-while-revalidate accepts any cached response; errors
  // are logged at debug level and turned into completion.
  override fun loadCached(): Completable {
    val headerBuilder = CacheControlHeaderBuilder()
        .setStaleWhileRevalidate(Integer.MAX_VALUE)
        .setMaxAge(ONE_WEEK_IN_SECONDS)

    return loadInternal(headerBuilder, Action1<Throwable> { logCacheError(it) })
        .onErrorComplete()
  }

  private fun loadInternal(
    headerBuilder: CacheControlHeaderBuilder,
    errorLogger: Action1<Throwable>
  ): Completable {
    // The request and the result processing run on the io scheduler, and any error from
    // emitLoadResult passes through errorLogger before failing the Completable.
    return marsService.loadCustomer(headerBuilder.build())
        .subscribeOn(Schedulers.io())
        .concatMap(this::createLoadObservable)
        .doOnError(errorLogger)
        .toCompletable()
  }

  private fun createLoadObservable(result: Result<LoadResponse>): Observable<Boolean> {
    // Each subscription runs emitLoadResult, which emits a single true and completes on success,
    // or emits an error.
    return Observable.create<Boolean> { subscriber -> emitLoadResult(result, subscriber) }
  }

  private fun emitLoadResult(result: Result<LoadResponse>, subscriber: Subscriber<in Boolean>) {
    // isError means no HTTP response was received at all; the subscriber fails before the subject
    // emits false.
    if (result.isError) {
      subscriber.onError(LoadError("Load response failed.", result.error()))
      loadSuccessSubject.onNext(false)
    } else {
      val response = result.response()!!

      if (response.isSuccessful) {
        // OkHttp leaves networkResponse null only when the cache answered on its own; a
        // conditional revalidation has a network response and counts as fresh.
        val responseFromCache = response
            .raw()
            .networkResponse == null
        if (!responseFromCache) {
          // Deleting the flag here ends a pending forced reload even if the body turns out to be
          // null.
          forceLoadRequest.delete()
        }
        // A successful response with a null body is reported as a load error.
        response.body()?.let { body ->
          body.contract?.apply {
            // The contract's phone number is derived from msisdn before processing, so the stored
            // contract carries the formatted number.
            phoneNumber = msisdn?.toFormattedPhoneNumberString()
          }
          // lastModified is null when no usable date header is present, and it is passed on as is.
          val lastModified = DateHeaderBuilder.fromHeaders(response.headers())?.toLocalDateTime()
          loadDataProcessor.processResponse(body, lastModified)
          // The subject emits true only for a network response; a cached success emits false.
          loadSuccessSubject.onNext(!responseFromCache)
          subscriber.onNext(true)
          subscriber.onCompleted()
        } ?: run {
          subscriber.onError(LoadError("Load response body was empty."))
          loadSuccessSubject.onNext(false)
        }
      } else if (response
              .code() == SC_GATEWAY_TIMEOUT
      ) {
        // A 504 response (gateway timeout) indicates that the HTTP cache might need to be populated
        // first.
        subscriber.onError(NoCachedResponseAvailableError())
      } else {
        // Other non-2xx codes fail with their message and code, for example "Load response failed:
        // Unauthorized, code: 401"; unlike the 504 branch, this also emits false on the subject.
        subscriber.onError(
            LoadError(
                String.format(
                    Locale.US,
                    "Load response failed: %s, code: %d",
                    response
                        .message(),
                    response
                        .code()
                )
            )
        )
        loadSuccessSubject.onNext(false)
      }
    }
  }

  // A null msisdn fails at once without a network call; otherwise the number is sent unformatted,
  // and the response goes through the same processing as a load without touching the force flag.
  override fun changeContract(contractItem: ContractSummary): Completable {
    return contractItem.msisdn?.let { msisdn ->
      marsService.changeAndGetCustomer(LoadRequest(msisdn.toUnformattedPhoneNumberString()))
          .subscribeOn(Schedulers.io())
          .concatMap { createLoadObservable(it) }
          .doOnError { logLoadError(it) }
          .toCompletable()
    }
        ?: Completable.error(IllegalArgumentException("MSISDN must not be null!"))
  }

  override fun getCustomerObservable() = customerDao.singleItem().filterNullValues()

  override fun getCustomer() = customerDao.singleItemBlocking()

  private fun logCacheError(throwable: Throwable) {
    // NoCachedResponseAvailableError comes from the 504 branch, and the token case is found
    // through the cause, such as a LoadError wrapping result.error().
    if (throwable is NoCachedResponseAvailableError) {
      Timber.d(
          throwable,
          "HTTP cache did not contain a load response just yet, this is expected when the " +
              "user is logged out."
      )
    } else if (throwable.cause is NoRequiredTokenPresentException) {
      Timber.d(throwable.cause, "Prevented to call load without required token.")
    } else {
      Timber.d(throwable, "could not get load data from HTTP cache!")
    }
  }

  private fun logLoadError(throwable: Throwable?) {
    // A null throwable is replaced, so that both logging and tracking always receive an error.
    val error = throwable ?: LoadError("Unknown load error")
    Timber.e(error, "could not get load data")
    viewAndEventTracking.trackEventWithValue(TrackedEvents.systemLoadFailed, error)
  }

  companion object {
    /**
     * 7 days × 24 hours × 3600 seconds = 604800.
     */
    private const val ONE_WEEK_IN_SECONDS = 604800
    private const val SC_GATEWAY_TIMEOUT = 504
  }
}
