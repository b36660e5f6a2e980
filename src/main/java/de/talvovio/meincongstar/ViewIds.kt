/*
 * Re-exposes generated R.id values under the names the activities use, so a layout id change only
 * has to be handled here. Most names match their ids, but a few map to differently named ids, and
 * TOOLBAR and toolbar refer to the same id.
 */
package de.talvovio.meincongstar

/**
 * View ids the activities look up with findViewById, by the names of their layouts. TOOLBAR is the
 * shared toolbar id.
 */
object ViewIds {
    val TOOLBAR = R.id.toolbar
    val addressIcon = R.id.addressIcon
    val birthdayInput = R.id.birthdayInput
    val cameraView = R.id.cameraView
    val cash_code_info = R.id.cash_code_info
    val changeTariffCircleIndicator = R.id.changeTariffCircleIndicator
    val changeTariffNoProductsText = R.id.changeTariffNoProductsText
    val changeTariffSelectTargetProductType = R.id.changeTariffSelectTargetProductType
    val changeTariffViewPager = R.id.changeTariffViewPager
    /**
     * The Kotlin name differs from the id: this is the content view of the check-mark list item
     * layout.
     */
    val checkMarkText = R.id.check_mark_list_item_content // check_mark_list_item, shared with CheckMarkListView
    val close = R.id.close
    val constraintLayout = R.id.constraintLayout
    val container = R.id.container
    val contractsToolbar = R.id.contractsToolbar
    val contracts_scroll_view = R.id.contracts_scroll_view
    val login_password_text = R.id.login_password_text
    val login_username_text = R.id.login_username_text
    val main_drawer_layout = R.id.main_drawer_layout
    /**
     * The camel-case name points to the snake-case id my_contract_container, and the next line
     * does the same for the toolbar.
     */
    val myContractContainer = R.id.my_contract_container
    val myContractToolbar = R.id.my_contract_toolbar
    val navigation_drawer = R.id.navigation_drawer
    val passwordContainer = R.id.passwordContainer
    val prepaidAccountInfoText = R.id.prepaidAccountInfoText
    /**
     * ruleIcon is the icon view of the same check-mark list item layout as checkMarkText.
     */
    val ruleIcon = R.id.check_mark_list_item_icon
    val serviceList = R.id.serviceList
    val success_toolbar = R.id.success_toolbar
    val talvovioCoordinator = R.id.talvovioCoordinator
    val termsSwitch = R.id.termsSwitch
    val titleText = R.id.titleText
    /**
     * This is the same id as TOOLBAR, so both names find the same view.
     */
    val toolbar = R.id.toolbar
    val topUpAddBankAccountToolbar = R.id.topUpAddBankAccountToolbar
    val topUpCashCodeToolbar = R.id.topUpCashCodeToolbar
    val topup_description = R.id.topup_description
    val topup_subline = R.id.topup_subline
    val urlList = R.id.urlList
    val usernameContainer = R.id.usernameContainer
    val withdrawalSwitch = R.id.withdrawalSwitch
}
