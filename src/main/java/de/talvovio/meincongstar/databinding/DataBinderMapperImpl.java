/*
 * Maps the app's data-binding layout ids to their tags and binding classes, and creates the
 * bindings by reflection. The static block fills three lookup tables once, through add.
 * getDataBinder checks an inflated view's tag against those tables, loads the binding class by
 * name and calls its (DataBindingComponent, View) or (DataBindingComponent, View[]) constructor
 * through newBinding. getLayoutId turns a root tag back into a layout id, and convertBrIdToString
 * names the binding variable ids.
 */
package de.talvovio.meincongstar.databinding;

import de.talvovio.meincongstar.BR;
import de.talvovio.meincongstar.R;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * The app's own data-binding layouts: each layout's root carries the tag "layout/NAME_0", and the
 * binding for it is de.talvovio.meincongstar.databinding.[Name]BindingImpl. A binding class that is
 * not in the build yet leaves its layout unbound (null), as for a layout this mapper does not know.
 * The first commit's module mappers (de.talvovio.meincongstar.DataBinderMapperImpl and the core/ and
 * features/ ones it lists) name other layouts (feedback, win_back, bills, licences, activity_main...),
 * none of them in res except opt_in, and do not compile yet; so this one serves every layout in res.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to its tag without the layout/ prefix, for example R.layout.dashboard to
     * dashboard_0. getDataBinder uses it both to recognise a layout and to check the view's tag.
     */
    private static final SparseArray<String> TAGS = new SparseArray<>();
    /**
     * Maps a layout id to the fully qualified name of the binding class that getDataBinder loads
     * with Class.forName.
     */
    private static final SparseArray<String> BINDINGS = new SparseArray<>();
    /**
     * Reverse table from the prefixed tag to the layout id, read by getLayoutId; it is a plain
     * HashMap, written only while the class is being initialised.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    /**
     * Fills all three tables for one layout. For dashboard, TAGS gets dashboard_0, BINDINGS gets
     * de.talvovio.meincongstar.databinding.DashboardBindingImpl and LAYOUT_IDS maps
     * layout/dashboard_0 back to the id. Calling it again with the same layout id or tag
     * overwrites the earlier entry.
     */
    private static void add(int layoutId, String tag, String bindingClass) {
        TAGS.put(layoutId, tag);
        BINDINGS.put(layoutId, "de.talvovio.meincongstar.databinding." + bindingClass);
        LAYOUT_IDS.put("layout/" + tag, layoutId);
    }

    static {
        // The order of these entries does not matter, since each is keyed by its own layout id.
        // The class named in the third argument is looked up only when a view of that layout is
        // bound, not here.
        add(R.layout.activity_bills, "activity_bills_0", "ActivityBillsBindingImpl");
        add(R.layout.activity_bills_pdf, "activity_bills_pdf_0", "ActivityBillsPdfBindingImpl");
        add(R.layout.activity_change_password, "activity_change_password_0", "ActivityChangePasswordBindingImpl");
        add(R.layout.activity_connection_data, "activity_connection_data_0", "ActivityConnectionDataBindingImpl");
        add(R.layout.activity_login, "activity_login_0", "ActivityLoginBindingImpl");
        add(R.layout.activity_my_data_bank_account, "activity_my_data_bank_account_0", "ActivityMyDataBankAccountBindingImpl");
        add(R.layout.activity_settings, "activity_settings_0", "ActivitySettingsBindingImpl");
        add(R.layout.activity_win_back, "activity_win_back_0", "ActivityWinBackBindingImpl");
        add(R.layout.addresscheck, "addresscheck_0", "AddressCheckBindingImpl");
        add(R.layout.add_pos_sim_card, "add_pos_sim_card_0", "AddPosSimCardBindingImpl");
        add(R.layout.add_sim_card, "add_sim_card_0", "AddSimCardBindingImpl");
        add(R.layout.add_sim_card_tutorial, "add_sim_card_tutorial_0", "AddSimCardTutorialBindingImpl");
        add(R.layout.booked_option_detail_view, "booked_option_detail_view_0", "BookedOptionDetailViewBindingImpl");
        add(R.layout.change_bank_account, "change_bank_account_0", "ChangeBankAccountBindingImpl");
        add(R.layout.change_contact_data, "change_contact_data_0", "ChangeContactDataBindingImpl");
        add(R.layout.change_tariff, "change_tariff_0", "ChangeTariffBindingImpl");
        add(R.layout.change_tariff_bank_account, "change_tariff_bank_account_0", "ChangeTariffBankAccountBindingImpl");
        add(R.layout.change_tariff_configurator, "change_tariff_configurator_0", "ChangeTariffConfiguratorBindingImpl");
        add(R.layout.change_tariff_order_status, "change_tariff_order_status_0", "ChangeTariffOrderStatusBindingImpl");
        add(R.layout.change_tariff_product_price, "change_tariff_product_price_0", "ChangeTariffProductPriceBindingImpl");
        add(R.layout.change_tariff_shopping_cart, "change_tariff_shopping_cart_0", "ChangeTariffShoppingCartBindingImpl");
        add(R.layout.checkout_entry, "checkout_entry_0", "CheckoutEntryBindingImpl");
        add(R.layout.choose_from_available_datapasses, "choose_from_available_datapasses_0", "ChooseFromAvailableDatapassesBindingImpl");
        add(R.layout.comfort_topup, "comfort_topup_0", "ComfortTopupBindingImpl");
        add(R.layout.confirm_order, "confirm_order_0", "ConfirmOrderBindingImpl");
        add(R.layout.confirm_order_page, "confirm_order_page_0", "ConfirmOrderPageBindingImpl");
        add(R.layout.confirm_order_post_paid_mixer_total_price_container, "confirm_order_post_paid_mixer_total_price_container_0", "ConfirmOrderPostPaidMixerTotalPriceContainerBindingImpl");
        add(R.layout.consumption_details_data, "consumption_details_data_0", "ConsumptionDetailsDataBindingImpl");
        add(R.layout.consumption_details_sms, "consumption_details_sms_0", "ConsumptionDetailsSmsBindingImpl");
        add(R.layout.consumption_details_telephony, "consumption_details_telephony_0", "ConsumptionDetailsTelephonyBindingImpl");
        add(R.layout.consumption_estimated, "consumption_estimated_0", "ConsumptionEstimatedBindingImpl");
        add(R.layout.consumption_main_header, "consumption_main_header_0", "ConsumptionMainHeaderBindingImpl");
        add(R.layout.consumption_main_sms_telephony, "consumption_main_sms_telephony_0", "ConsumptionMainSmsTelephonyBindingImpl");
        add(R.layout.consumption_view_data, "consumption_view_data_0", "ConsumptionViewDataBindingImpl");
        add(R.layout.consumption_view_sms, "consumption_view_sms_0", "ConsumptionViewSmsBindingImpl");
        add(R.layout.consumption_view_telephony, "consumption_view_telephony_0", "ConsumptionViewTelephonyBindingImpl");
        add(R.layout.contracts, "contracts_0", "ContractsBindingImpl");
        add(R.layout.create_customer, "create_customer_0", "CreateCustomerBindingImpl");
        add(R.layout.create_customer_confirm, "create_customer_confirm_0", "CreateCustomerConfirmBindingImpl");
        add(R.layout.create_login, "create_login_0", "CreateLoginBindingImpl");
        add(R.layout.dashboard, "dashboard_0", "DashboardBindingImpl");
        add(R.layout.dashboard_current_mix, "dashboard_current_mix_0", "DashboardCurrentMixBindingImpl");
        add(R.layout.datapass_book_success, "datapass_book_success_0", "DatapassBookSuccessBindingImpl");
        add(R.layout.datapass_checkout, "datapass_checkout_0", "DatapassCheckoutBindingImpl");
        add(R.layout.fullscreen_dialog, "fullscreen_dialog_0", "FullscreenDialogBindingImpl");
        add(R.layout.info_bubble_text, "info_bubble_text_0", "InfoBubbleTextBindingImpl");
        add(R.layout.initial_top_up_confirm, "initial_top_up_confirm_0", "InitialTopUpConfirmBindingImpl");
        add(R.layout.initial_topup_bankaccount, "initial_topup_bankaccount_0", "InitialTopupBankaccountBindingImpl");
        add(R.layout.list_item_addresscheck, "list_item_addresscheck_0", "ListItemAddresscheckBindingImpl");
        add(R.layout.list_item_available_option, "list_item_available_option_0", "ListItemAvailableOptionBindingImpl");
        add(R.layout.list_item_bills, "list_item_bills_0", "ListItemBillsBindingImpl");
        add(R.layout.list_item_connection_data, "list_item_connection_data_0", "ListItemConnectionDataBindingImpl");
        add(R.layout.list_item_consumption_view_data, "list_item_consumption_view_data_0", "ListItemConsumptionViewDataBindingImpl");
        add(R.layout.list_item_contract, "list_item_contract_0", "ListItemContractBindingImpl");
        add(R.layout.list_item_datapass, "list_item_datapass_0", "ListItemDatapassBindingImpl");
        add(R.layout.list_item_datapass_bullet, "list_item_datapass_bullet_0", "ListItemDatapassBulletBindingImpl");
        add(R.layout.list_item_pinpuk, "list_item_pinpuk_0", "ListItemPinpukBindingImpl");
        add(R.layout.mixer, "mixer_0", "MixerBindingImpl");
        add(R.layout.mixer_bar, "mixer_bar_0", "MixerBarBindingImpl");
        add(R.layout.mixer_bars, "mixer_bars_0", "MixerBarsBindingImpl");
        add(R.layout.mixer_new_mix_entry, "mixer_new_mix_entry_0", "MixerNewMixEntryBindingImpl");
        add(R.layout.mixer_fragment, "mixer_fragment_0", "MixerFragmentBindingImpl");
        add(R.layout.message_board_detail, "message_board_detail_0", "MessageBoardDetailBindingImpl");
        add(R.layout.my_contract, "my_contract_0", "MyContractBinding");
        add(R.layout.my_data, "my_data_0", "MyDataBindingImpl");
        add(R.layout.my_data_item, "my_data_item_0", "MyDataItemBindingImpl");
        add(R.layout.my_data_customer_data, "my_data_customer_data_0", "MyDataCustomerDataBindingImpl");
        add(R.layout.navigation_drawer_header, "navigation_drawer_header_0", "NavigationDrawerHeaderBindingImpl");
        add(R.layout.opt_in, "opt_in_0", "OptInBindingImpl");
        add(R.layout.options_view, "options_view_0", "OptionsViewBindingImpl");
        add(R.layout.overview_view, "overview_view_0", "OverviewViewBindingImpl");
        add(R.layout.pinpuks, "pinpuks_0", "PinpuksBindingImpl");
        add(R.layout.prepaid_balance, "prepaid_balance_0", "PrepaidBalanceBindingImpl");
        add(R.layout.privacy, "privacy_0", "PrivacyBindingImpl");
        add(R.layout.reauthenticate, "reauthenticate_0", "ReauthenticateBindingImpl");
        add(R.layout.reset_password_step_1, "reset_password_step_1_0", "ResetPasswordStep1BindingImpl");
        add(R.layout.reset_password_step_2, "reset_password_step_2_0", "ResetPasswordStep2BindingImpl");
        add(R.layout.reset_password_step_3, "reset_password_step_3_0", "ResetPasswordStep3BindingImpl");
        add(R.layout.scan_activation_card, "scan_activation_card_0", "ScanActivationCardBindingImpl");
        add(R.layout.start_legitimation, "start_legitimation_0", "StartLegitimationBindingImpl");
        add(R.layout.top_up_add_bank_account, "top_up_add_bank_account_0", "TopUpAddBankAccountBindingImpl");
        add(R.layout.topup, "topup_0", "TopupBindingImpl");
        add(R.layout.topup_cashcode, "topup_cashcode_0", "TopupCashcodeBindingImpl");
        add(R.layout.topup_confirm, "topup_confirm_0", "TopupConfirmBindingImpl");
        add(R.layout.topup_direct_debit, "topup_direct_debit_0", "TopupDirectDebitBindingImpl");
        add(R.layout.topup_variant_b, "topup_variant_b_0", "TopupVariantBBindingImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id missing from TAGS is not one of this mapper's layouts, so null lets the
        // caller treat it as unbound.
        String expected = TAGS.get(layoutId);
        if (expected == null) {
            return null;
        }
        // Past this point the layout is known, so a missing or different tag is an error rather
        // than a null; for R.layout.dashboard the root's tag must be exactly layout/dashboard_0.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!("layout/" + expected).equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        Constructor<?> constructor;
        try {
            // The class needs a public constructor taking (DataBindingComponent, View); a class
            // lacking that constructor gives null, just as an unknown layout does.
            constructor = Class.forName(BINDINGS.get(layoutId)).getConstructor(DataBindingComponent.class, View.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
        return newBinding(constructor, component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A layout with a <merge> root (confirm_order_post_paid_mixer_total_price_container): its binding takes the root views.
        String bindingClass = BINDINGS.get(layoutId);
        // Unlike the single-view path, no tag is checked here, and a null or empty array gives
        // null.
        if (bindingClass == null || views == null || views.length == 0) {
            return null;
        }
        Constructor<?> constructor;
        try {
            // Here the binding must have a (DataBindingComponent, View[]) constructor, so a class
            // with only the single-view constructor also gives null.
            constructor = Class.forName(bindingClass).getConstructor(DataBindingComponent.class, View[].class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
        return newBinding(constructor, component, views);
    }

    /** Makes a binding through [constructor]; what the binding's constructor throws goes on as it is. */
    private static ViewDataBinding newBinding(Constructor<?> constructor, Object... arguments) {
        try {
            return (ViewDataBinding) constructor.newInstance(arguments);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // The constructor's own exception is unwrapped: a RuntimeException is rethrown
            // unchanged, while a checked exception or an Error is wrapped in a new
            // RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            // Any other reflective failure, such as an abstract class or an inaccessible
            // constructor, is wrapped as well; a loaded class that is not a ViewDataBinding fails
            // the cast above with a ClassCastException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag must include the layout/ prefix: layout/dashboard_0 gives R.layout.dashboard,
        // while dashboard_0, an unknown tag or null gives 0.
        if (tag == null) {
            return 0;
        }
        Integer id = LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR._all and BR.item have names; any other id gives null.
        return id == BR._all ? "_all" : id == BR.item ? "item" : null;
    }
}
