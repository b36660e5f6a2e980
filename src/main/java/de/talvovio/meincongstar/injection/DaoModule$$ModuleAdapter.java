/*
 * Lists for the Dagger 1 runtime the sixteen DAO provider bindings of DaoModule. The runtime
 * creates the module through newModule and calls getBindings to register each adapter under its
 * interface name. It calls an adapter's get when that DAO is requested. The module injects nothing
 * and includes nothing. Every adapter is marked singleton and library, so the runtime reuses the
 * first DAO and accepts adapters that no injection point asks for.
 */
package de.talvovio.meincongstar.injection;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.talvovio.meincongstar.features.bankaccount.BankAccountDao;
import de.talvovio.meincongstar.features.consumption.ConsumptionDao;
import de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao;
import de.talvovio.meincongstar.features.contracts.ContractDao;
import de.talvovio.meincongstar.features.contracts.ContractSummaryDao;
import de.talvovio.meincongstar.features.helpandservice.service.ServiceDao;
import de.talvovio.meincongstar.features.main.CustomerDao;
import de.talvovio.meincongstar.features.main.PhoneDao;
import de.talvovio.meincongstar.features.options.AvailableOptionDao;
import de.talvovio.meincongstar.features.options.BookedOptionDao;
import de.talvovio.meincongstar.features.options.FootnoteDao;
import de.talvovio.meincongstar.features.options.InfoTextContentDao;
import de.talvovio.meincongstar.features.options.OptionDao;
import de.talvovio.meincongstar.features.options.OptionGroupContentDao;
import de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceDao;
import de.talvovio.meincongstar.features.winback.WinBackDao;

/**
 * A manifest of {@code @Provides} methods for {@link de.talvovio.meincongstar.injection.DaoModule}.
 */
public final class DaoModule$$ModuleAdapter extends ModuleAdapter<DaoModule> {
  private static final String[] INJECTS = {  };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public DaoModule$$ModuleAdapter() {
    // The last two arguments, complete=false and library=true, match the module annotation.
    // Validation does not require this module alone to satisfy every dependency, and unused
    // providers are not reported.
    super(DaoModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public DaoModule newModule() {
    // The no-argument constructor lets the runtime build the module itself. DaoModule holds no
    // fields, so one instance serves all sixteen adapters.
    return new DaoModule();
  }

  @Override public void getBindings(BindingsGroup map, DaoModule module) {
    // Keys are plain interface names without the members/ prefix, so each entry serves requests
    // for that type. Three key and adapter names differ: ContractSummaryDao goes to
    // ProvideSelectableContractDaoProvidesAdapter, InfoTextContentDao to
    // ProvideInfoTextDaoProvidesAdapter, and DataConsumptionDao to
    // ProvideMarsDataConsumptionDaoProvidesAdapter.
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.contracts.ContractSummaryDao", new ProvideSelectableContractDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.AvailableOptionDao", new ProvideAvailableOptionDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.BookedOptionDao", new ProvideBookedOptionDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.OptionDao", new ProvideOptionDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.helpandservice.service.ServiceDao", new ProvideServiceDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.ConsumptionDao", new ProvideConsumptionDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceDao", new ProvidePrepaidBalanceDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.main.CustomerDao", new ProvideCustomerDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.main.PhoneDao", new ProvidePhoneDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.bankaccount.BankAccountDao", new ProvideBankAccountDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.contracts.ContractDao", new ProvideContractDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.FootnoteDao", new ProvideFootnoteDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.OptionGroupContentDao", new ProvideOptionGroupContentDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.options.InfoTextContentDao", new ProvideInfoTextDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao", new ProvideMarsDataConsumptionDaoProvidesAdapter(module));
    map.contributeProvidesBinding("de.talvovio.meincongstar.features.winback.WinBackDao", new ProvideWinBackDaoProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideWinBackDao()}.
   */
  public static final class ProvideWinBackDaoProvidesAdapter extends ProvidesBinding<WinBackDao>  {
    /**
     * This is the module instance passed to getBindings; all sixteen adapters share it.
     */
    private final DaoModule module;

    public ProvideWinBackDaoProvidesAdapter(DaoModule module) {
      // The true argument makes the binding singleton. get builds a new WinBackDao directly, with
      // no Impl class, on each call, and only the first result is kept.
      super("de.talvovio.meincongstar.features.winback.WinBackDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideWinBackDao");
      this.module = module;
      // setLibrary(true) lets a DAO go unrequested without a validation report; every adapter in
      // this file sets it.
      setLibrary(true);
    }

    @Override
    public WinBackDao get() {
      return module.provideWinBackDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideMarsDataConsumptionDao()}.
   */
  public static final class ProvideMarsDataConsumptionDaoProvidesAdapter extends ProvidesBinding<DataConsumptionDao>  {
    private final DaoModule module;

    public ProvideMarsDataConsumptionDaoProvidesAdapter(DaoModule module) {
      // Registered under DataConsumptionDao even though the method name differs. The module
      // returns a DataConsumptionDaoImpl, and the singleton flag keeps one.
      super("de.talvovio.meincongstar.features.consumption.data.DataConsumptionDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideMarsDataConsumptionDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DataConsumptionDao get() {
      return module.provideMarsDataConsumptionDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideInfoTextDao()}.
   */
  public static final class ProvideInfoTextDaoProvidesAdapter extends ProvidesBinding<InfoTextContentDao>  {
    private final DaoModule module;

    public ProvideInfoTextDaoProvidesAdapter(DaoModule module) {
      // Serves the InfoTextContentDao key through provideInfoTextDao, so the string method name
      // here must match the module method exactly.
      super("de.talvovio.meincongstar.features.options.InfoTextContentDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideInfoTextDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public InfoTextContentDao get() {
      return module.provideInfoTextDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideOptionGroupContentDao()}.
   */
  public static final class ProvideOptionGroupContentDaoProvidesAdapter extends ProvidesBinding<OptionGroupContentDao>  {
    private final DaoModule module;

    public ProvideOptionGroupContentDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for OptionGroupContentDao, which the module fills with an
      // OptionGroupContentDaoImpl.
      super("de.talvovio.meincongstar.features.options.OptionGroupContentDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideOptionGroupContentDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OptionGroupContentDao get() {
      return module.provideOptionGroupContentDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideFootnoteDao()}.
   */
  public static final class ProvideFootnoteDaoProvidesAdapter extends ProvidesBinding<FootnoteDao>  {
    private final DaoModule module;

    public ProvideFootnoteDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for FootnoteDao. Each get call creates a FootnoteDaoImpl, but only the
      // first is handed out.
      super("de.talvovio.meincongstar.features.options.FootnoteDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideFootnoteDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public FootnoteDao get() {
      return module.provideFootnoteDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideContractDao()}.
   */
  public static final class ProvideContractDaoProvidesAdapter extends ProvidesBinding<ContractDao>  {
    private final DaoModule module;

    public ProvideContractDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for ContractDao, backed by a ContractDaoImpl.
      super("de.talvovio.meincongstar.features.contracts.ContractDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideContractDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ContractDao get() {
      return module.provideContractDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideBankAccountDao()}.
   */
  public static final class ProvideBankAccountDaoProvidesAdapter extends ProvidesBinding<BankAccountDao>  {
    private final DaoModule module;

    public ProvideBankAccountDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for BankAccountDao, backed by a BankAccountDaoImpl.
      super("de.talvovio.meincongstar.features.bankaccount.BankAccountDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideBankAccountDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BankAccountDao get() {
      return module.provideBankAccountDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#providePhoneDao()}.
   */
  public static final class ProvidePhoneDaoProvidesAdapter extends ProvidesBinding<PhoneDao>  {
    private final DaoModule module;

    public ProvidePhoneDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for PhoneDao, backed by a PhoneDaoImpl.
      super("de.talvovio.meincongstar.features.main.PhoneDao", true, "de.talvovio.meincongstar.injection.DaoModule", "providePhoneDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PhoneDao get() {
      return module.providePhoneDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideCustomerDao()}.
   */
  public static final class ProvideCustomerDaoProvidesAdapter extends ProvidesBinding<CustomerDao>  {
    private final DaoModule module;

    public ProvideCustomerDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for CustomerDao, backed by a CustomerDaoImpl.
      super("de.talvovio.meincongstar.features.main.CustomerDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideCustomerDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CustomerDao get() {
      return module.provideCustomerDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#providePrepaidBalanceDao()}.
   */
  public static final class ProvidePrepaidBalanceDaoProvidesAdapter extends ProvidesBinding<PrepaidBalanceDao>  {
    private final DaoModule module;

    public ProvidePrepaidBalanceDaoProvidesAdapter(DaoModule module) {
      // PrepaidBalanceDao is both the key and the class the module constructs, so no separate
      // implementation sits behind it.
      super("de.talvovio.meincongstar.features.prepaidbalance.PrepaidBalanceDao", true, "de.talvovio.meincongstar.injection.DaoModule", "providePrepaidBalanceDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public PrepaidBalanceDao get() {
      return module.providePrepaidBalanceDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideConsumptionDao()}.
   */
  public static final class ProvideConsumptionDaoProvidesAdapter extends ProvidesBinding<ConsumptionDao>  {
    private final DaoModule module;

    public ProvideConsumptionDaoProvidesAdapter(DaoModule module) {
      // ConsumptionDao is likewise built as its own type, and the singleton flag keeps the first
      // one.
      super("de.talvovio.meincongstar.features.consumption.ConsumptionDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideConsumptionDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConsumptionDao get() {
      return module.provideConsumptionDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideServiceDao()}.
   */
  public static final class ProvideServiceDaoProvidesAdapter extends ProvidesBinding<ServiceDao>  {
    private final DaoModule module;

    public ProvideServiceDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for ServiceDao, backed by a ServiceDaoImpl.
      super("de.talvovio.meincongstar.features.helpandservice.service.ServiceDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideServiceDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ServiceDao get() {
      return module.provideServiceDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideOptionDao()}.
   */
  public static final class ProvideOptionDaoProvidesAdapter extends ProvidesBinding<OptionDao>  {
    private final DaoModule module;

    public ProvideOptionDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for OptionDao, backed by an OptionDaoImpl.
      super("de.talvovio.meincongstar.features.options.OptionDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideOptionDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public OptionDao get() {
      return module.provideOptionDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideBookedOptionDao()}.
   */
  public static final class ProvideBookedOptionDaoProvidesAdapter extends ProvidesBinding<BookedOptionDao>  {
    private final DaoModule module;

    public ProvideBookedOptionDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for BookedOptionDao, backed by a BookedOptionDaoImpl.
      super("de.talvovio.meincongstar.features.options.BookedOptionDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideBookedOptionDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BookedOptionDao get() {
      return module.provideBookedOptionDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideAvailableOptionDao()}.
   */
  public static final class ProvideAvailableOptionDaoProvidesAdapter extends ProvidesBinding<AvailableOptionDao>  {
    private final DaoModule module;

    public ProvideAvailableOptionDaoProvidesAdapter(DaoModule module) {
      // Singleton binding for AvailableOptionDao, backed by an AvailableOptionDaoImpl.
      super("de.talvovio.meincongstar.features.options.AvailableOptionDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideAvailableOptionDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AvailableOptionDao get() {
      return module.provideAvailableOptionDao();
    }
  }

  /**
   * A {@code @Provides} method for {@link de.talvovio.meincongstar.injection.DaoModule#provideSelectableContractDao()}.
   */
  public static final class ProvideSelectableContractDaoProvidesAdapter extends ProvidesBinding<ContractSummaryDao>  {
    private final DaoModule module;

    public ProvideSelectableContractDaoProvidesAdapter(DaoModule module) {
      // Keyed by ContractSummaryDao but tied to the method provideSelectableContractDao. The
      // module constructs ContractSummaryDao directly.
      super("de.talvovio.meincongstar.features.contracts.ContractSummaryDao", true, "de.talvovio.meincongstar.injection.DaoModule", "provideSelectableContractDao");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ContractSummaryDao get() {
      return module.provideSelectableContractDao();
    }
  }
}
