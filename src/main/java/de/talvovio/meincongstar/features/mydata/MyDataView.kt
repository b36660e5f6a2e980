/*
 * Builds the "my data" screen in Compose from a fixed list of sections, each holding clickable
 * rows that forward their clicks to an optional view model. renderMyDataView defines the sections
 * and puts each one into a lazy list; renderMyDataSection draws a section's header and its rows;
 * renderMyDataItem draws one row. A row may be tied to a LiveData flag from the view model, and
 * the row animates in or out as that flag changes. When no view model is passed, every flag source
 * is null, so all rows are shown and their clicks do nothing.
 */
package de.talvovio.meincongstar.features.mydata

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.components.DottedDivider
import de.talvovio.meincongstar.shared.ui.mainTheme

/**
 * Draws one row: a bold title over a description, an optional external-link icon on the right, and
 * an optional dotted divider below. The whole block, divider included, sits inside one clickable
 * Column, so a tap anywhere on it calls onClick.
 */
@Composable private fun renderMyDataItem(myDataItem: MyDataItem) {
    val defaultVerticalMargin = dimensionResource(R.dimen.default_vertical_margin)

    // Items without a visibility source are always shown
    val visible = myDataItem.visible?.observeAsState(false)
    // observeAsState(false) means a row tied to a LiveData is treated as hidden until the LiveData
    // delivers a value. It then animates in if that value is true, so such rows can appear a
    // moment after the screen opens.
    AnimatedVisibility(visible = visible == null || visible.value) {
        Column(modifier = Modifier.clickable { myDataItem.onClick() }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // SpaceBetween pushes the text column to the start and the icon to the end. The top
            // margin separates this row from the divider or header above it.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = defaultVerticalMargin), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(myDataItem.title),
                        modifier = Modifier.testTag(myDataItem.testTagTitle),
                        color = MaterialTheme.colors.primary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 19.sp
                    )
                    Text(
                        text = stringResource(myDataItem.description),
                        modifier = Modifier.testTag(myDataItem.testTagDescription),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body2
                    )
                }
                if (myDataItem.leavingAppIcon) {
                    val defaultHorizontalMargin = dimensionResource(R.dimen.default_horizontal_margin)
                    // The box is 24dp tall and 24dp plus the horizontal margin wide, and the end
                    // padding takes that margin back out. If the margin were 16dp, the box would
                    // be 40dp wide with a 24dp area left for the icon, which FillHeight scales to
                    // the full 24dp height.
                    Image(
                        painterResource(R.drawable.ic_external_tintable), contentDescription = "leaving app icon",
                        modifier = Modifier
                            .size(24.dp + defaultHorizontalMargin, 24.dp)
                            .padding(end = defaultHorizontalMargin),
                        contentScale = ContentScale.FillHeight,
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.primary)
                    )
                }
            }
            // Each section's last item passes showDivider = false, so no divider appears under the
            // final row of a section.
            if (myDataItem.showDivider) {
                DottedDivider(modifier = Modifier.padding(top = defaultVerticalMargin))
            }
        }
    }
}

/**
 * Draws one section as a single block: the uppercased header text, followed by every item rendered
 * in list order.
 */
@Composable fun renderMyDataSection(section: MyDataSection) {
    val defaultVerticalMargin = dimensionResource(R.dimen.default_vertical_margin)

    Column(modifier = Modifier.padding(top = defaultVerticalMargin, bottom = defaultVerticalMargin), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Kotlin's uppercase() uses invariant rules rather than the device locale, so the header
        // casing does not change with the language setting.
        Text(
            text = stringResource(section.header).uppercase(),
            modifier = Modifier.testTag(section.testTag),
            color = MaterialTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )
        // The items sit in a plain Column, not a lazy one, so all rows of a section are composed
        // together as one item of the outer LazyColumn.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            for (item in section.items) {
                renderMyDataItem(item)
            }
        }
    }
}

/**
 * Wraps the screen in mainTheme, so the MaterialTheme colors and typography used by the rows come
 * from that theme. Passing null leaves every row visible and every click a no-op, because each
 * lambda uses a safe call.
 */
@Composable fun renderMyDataView(viewModel: MyDataViewModel? = null) = mainTheme {
    val defaultHorizontalMargin = dimensionResource(R.dimen.default_horizontal_margin)
    LazyColumn(Modifier
        .padding(start = defaultHorizontalMargin, end = defaultHorizontalMargin)
        .fillMaxHeight()) {

        // The list is rebuilt each time this LazyListScope block runs. Sections and items appear
        // in the order given here. The fourth MyDataItem argument is the visibility source: null
        // means always shown. The featureEnabled flag controls both the activate-SIM row and the
        // bank-account row.
        val myDataSections = listOf(
            MyDataSection(
                R.string.my_data_my_products_header, "my products title",
                listOf(
                    MyDataItem(
                        R.string.my_data_product_change_headline,
                        R.string.my_data_product_change_subline,
                        { viewModel?.onProductChangeClicked() },
                        null,
                        "product change title",
                        "product change description"
                    ),
                    MyDataItem(
                        R.string.my_data_prolong_contract_headline,
                        R.string.my_data_prolong_contract_subline,
                        { viewModel?.onProlongContractClicked() },
                        viewModel?.showProlongContract,
                        "prolong contract title",
                        "prolong contract description",
                        leavingAppIcon = true
                    ),
                    MyDataItem(
                        R.string.my_data_device_purchase_headline,
                        R.string.my_data_device_purchase_subline,
                        { viewModel?.onDevicePurchaseClicked() },
                        viewModel?.showDevicePurchase,
                        "device purchase title",
                        "device purchase description",
                        leavingAppIcon = true
                    ),
                    MyDataItem(
                        R.string.my_data_evn_headline,
                        R.string.my_data_evn_subline,
                        { viewModel?.onEvnPdfClicked() },
                        viewModel?.showBillsEvn,
                        "show bills title",
                        "show bills description"
                    ),
                    MyDataItem(
                        R.string.my_data_activate_sim_headline,
                        R.string.my_data_activate_sim_subline,
                        { viewModel?.onActivateSimCardClicked() },
                        viewModel?.featureEnabled,
                        "activate sim title",
                        "activate sim description",
                        showDivider = false
                    ),
                ),
            ),
            MyDataSection(
                R.string.my_data_customer_account_header, "my account title",
                listOf(
                    MyDataItem(
                        R.string.my_data_my_contract_headline,
                        R.string.my_data_my_contract_subline,
                        { viewModel?.onMyContractClicked() },
                        null,
                        "my contract title",
                        "my contract description"
                    ),
                    MyDataItem(
                        R.string.my_data_customer_data_headline,
                        R.string.my_data_customer_data_subline,
                        { viewModel?.onCustomerDataClicked() },
                        null,
                        "customer data title",
                        "customer data description"
                    ),
                    MyDataItem(
                        R.string.my_data_bank_account_headline,
                        R.string.my_data_bank_account_subline,
                        { viewModel?.onBankAccountClicked() },
                        viewModel?.featureEnabled,
                        "bank account title",
                        "bank account description"
                    ),
                    MyDataItem(
                        R.string.my_data_sim_card_headline,
                        R.string.my_data_sim_card_subline,
                        { viewModel?.onSimCardClicked() },
                        null,
                        "sim card title",
                        "sim card description"
                    ),
                    MyDataItem(
                        R.string.my_data_change_password_headline,
                        R.string.my_data_change_password_subline,
                        { viewModel?.onChangePasswordClicked() },
                        null,
                        "password title",
                        "password description"
                    ),
                    MyDataItem(
                        R.string.my_data_legi_pin_headline,
                        R.string.my_data_legi_pin_subline,
                        { viewModel?.onLegiPinClicked() },
                        null,
                        "legi pin title",
                        "legi pin description",
                        showDivider = false
                    ),
                ),
            )
        )

        // Each section is one lazy item, addressed by index. The count comes from the list above,
        // which has two sections.
        items(count = myDataSections.size) {
            val myDataSection = myDataSections[it]
            renderMyDataSection(myDataSection)
        }
    }
}
