/*
 * Builds the Compose screen for editing a customer's contact data: mobile and landline numbers,
 * email, postal address, a done action, a customer header and an optional relocation notice.
 * ChangeContactData and ChangeContactDataScreen both inject a ContactDataViewModel, collect its
 * uiState and pass it with handleViewEvent into Content; the screen variant also wraps it in a
 * scaffold whose navigation click sends BackClicked. Content creates one FocusRequester per input
 * and hands each down to its field, and every field reports edits only as ContactDataViewEvent
 * values, so the text shown always comes back from the state. Focus is moved from outside by
 * FocusEffect, which requests focus for a field whenever that field state's focusRequest flow
 * emits.
 */
package obfuscated

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.features.contactdata.ContactDataViewEvent
import org.koin.core.parameter.parametersOf

/**
 * Lays out street and house number in one row and zip and city in a second row, each row followed
 * by an optional error hint. The focusProperties next links chain street to house number to zip to
 * city, so moving focus forward follows address order; city has no next link and ends the chain.
 * Length limits per field are 50, 10, 5 and 40 characters.
 */
@Suppress("LongParameterList")
@Composable
fun AddressForm(
    address: AddressUiState,
    streetFocusRequester: FocusRequester,
    houseNumberFocusRequester: FocusRequester,
    zipFocusRequester: FocusRequester,
    cityFocusRequester: FocusRequester,
    onEvent: (ContactDataViewEvent) -> Unit
) {
    // Marking the block as a traversal group keeps screen readers inside the address fields until
    // all of them are read, instead of interleaving them with the surrounding content.
    Column(modifier = Modifier.semantics { isTraversalGroup = true }) {
        SectionTitle(stringResource(R.string.change_contact_data_customer_address_title))
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
            Column {
                Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
                    // The same street object supplies the text, the error flag and the focus
                    // request flow, so all three reflect one state snapshot.
                    val street = address.street
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .focusProperties { next = houseNumberFocusRequester }
                            .semantics { isTraversalGroup = true },
                        value = FieldValue(address.street.text),
                        testTag = "contact data street",
                        label = stringResource(R.string.change_contact_data_street_hint),
                        singleLine = true,
                        isError = street.isError,
                        maxLength = 50,
                        focusRequester = streetFocusRequester,
                        onValueChange = { onEvent(ContactDataViewEvent.StreetChanged(it)) }
                    )
                    // Called once per field and keyed on its flow, so programmatic focus requests
                    // from the state reach this street field.
                    FocusEffect(street.focusRequest, streetFocusRequester)

                    val houseNumber = address.houseNumber
                    AppTextField(
                        modifier = Modifier
                            .width(106.dp)
                            .focusProperties { next = zipFocusRequester }
                            .semantics { isTraversalGroup = true },
                        value = FieldValue(houseNumber.text),
                        testTag = "contact data house number",
                        label = stringResource(R.string.change_contact_data_house_number_hint),
                        contentDescription = stringResource(R.string.change_contact_data_house_number_content_description),
                        singleLine = true,
                        isError = houseNumber.isError,
                        maxLength = 10,
                        focusRequester = houseNumberFocusRequester,
                        onValueChange = { onEvent(ContactDataViewEvent.HouseNumberChanged(it)) }
                    )
                    FocusEffect(houseNumber.focusRequest, houseNumberFocusRequester)
                }
                // The street hint sits under the whole first row, so it is shown once below both
                // street and house number, and only when the state carries one.
                address.streetErrorHint?.let {
                    ErrorText(it, "contact data street error hint")
                }
            }
            Column {
                Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small)) {
                    val zip = address.zip
                    // The zip field stores at most 5 characters; ZipCodeTransformation changes
                    // only how they are drawn, while ZipChanged still receives the raw input. The
                    // number keyboard with ImeAction.Next lets the user move on to city.
                    AppTextField(
                        modifier = Modifier
                            .width(116.dp)
                            .focusProperties { next = cityFocusRequester }
                            .semantics { isTraversalGroup = true },
                        value = FieldValue(zip.text),
                        testTag = "contact data zip code",
                        label = stringResource(R.string.change_contact_data_zip_hint),
                        contentDescription = stringResource(R.string.change_contact_data_zip_content_description),
                        singleLine = true,
                        isError = zip.isError,
                        visualTransformation = ZipCodeTransformation(),
                        maxLength = 5,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Next
                        ),
                        focusRequester = zipFocusRequester,
                        onValueChange = { onEvent(ContactDataViewEvent.ZipChanged(it)) }
                    )
                    FocusEffect(zip.focusRequest, zipFocusRequester)

                    val city = address.city
                    // City fills the width left over after the fixed 116 dp zip field in the same
                    // row.
                    AppTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .semantics { isTraversalGroup = true },
                        value = FieldValue(city.text),
                        testTag = "contact data city",
                        label = stringResource(R.string.change_contact_data_city_hint),
                        singleLine = true,
                        isError = city.isError,
                        maxLength = 40,
                        focusRequester = cityFocusRequester,
                        onValueChange = { onEvent(ContactDataViewEvent.CityChanged(it)) }
                    )
                    FocusEffect(city.focusRequest, cityFocusRequester)
                }
                // Like the street hint, this one appears below the zip and city row only when
                // cityErrorHint is non-null.
                address.cityErrorHint?.let {
                    ErrorText(it, "contact data city error hint")
                }
            }
        }
    }
}

/**
 * Delegates through by to the injected view model with no qualifier and empty parameters.
 * collectAsState makes Content recompose on each new uiState value.
 */
@Composable
fun ChangeContactData() {
    val viewModel by LocalScreen.current.injectViewModel(ContactDataViewModel::class, null) { parametersOf() }
    Content(viewModel.uiState.collectAsState().value, viewModel::handleViewEvent)
}

/**
 * Stateless body of the screen: everything it shows comes from uiState and every user action
 * leaves through onEvent. The child order inside the Column is the vertical order on screen, and
 * the whole column scrolls.
 */
@Composable
fun Content(
    uiState: ContactDataUiState,
    onEvent: (ContactDataViewEvent) -> Unit
) {
    // Routing system back into BackClicked lets the view model decide what back means instead of
    // the activity simply popping.
    BackHandler { onEvent(ContactDataViewEvent.BackClicked) }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    AppTheme {
        // remember keeps the same FocusRequester across recompositions; a fresh instance on every
        // pass would no longer be attached to its field, breaking both FocusEffect and the next
        // links in AddressForm.
        val mobileFocusRequester = remember { FocusRequester() }
        val landlineFocusRequester = remember { FocusRequester() }
        val emailFocusRequester = remember { FocusRequester() }
        val streetFocusRequester = remember { FocusRequester() }
        val houseNumberFocusRequester = remember { FocusRequester() }
        val zipFocusRequester = remember { FocusRequester() }
        val cityFocusRequester = remember { FocusRequester() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            DoneButton(onEvent)
            CustomerHeader(uiState.customerInfo)
            MobileField(uiState, mobileFocusRequester, onEvent)
            LandlineField(uiState, landlineFocusRequester, onEvent)
            EmailField(uiState, emailFocusRequester, onEvent)
            AddressForm(
                uiState.address,
                streetFocusRequester,
                houseNumberFocusRequester,
                zipFocusRequester,
                cityFocusRequester,
                onEvent
            )
            // RelocationActions is built from the current context together with onEvent and given
            // to the relocation card.
            RelocationInfo(uiState.relocationState, RelocationActions(context, onEvent))
        }
    }
}

/**
 * Same wiring as ChangeContactData, but wrapped in ScreenScaffold with a title; its navigation
 * click sends the same BackClicked event as the system back handled in Content.
 */
@Composable
fun ChangeContactDataScreen() {
    val viewModel by LocalScreen.current.injectViewModel(ContactDataViewModel::class, null) { parametersOf() }
    ScreenScaffold(
        title = stringResource(R.string.change_contact_data_title),
        onNavigationClick = { viewModel.handleViewEvent(ContactDataViewEvent.BackClicked) }
    ) {
        Content(viewModel.uiState.collectAsState().value, viewModel::handleViewEvent)
    }
}

/**
 * Renders nothing while customerInfo is null; otherwise shows the initials centred on a filled
 * circle of fixed size, followed by the customer name with start padding.
 */
@Composable
fun CustomerHeader(customerInfo: CustomerInfo?) {
    if (customerInfo != null) {
        Row(
            modifier = Modifier.padding(top = AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(contentAlignment = Alignment.Center) {
                Box(
                    Modifier
                        .testTag("customer initials background")
                        .size(ContactDataDefaults.dimensions.initialsSize)
                        .clip(CircleShape)
                        .background(ContactDataDefaults.colors.initialsBackground)
                )
                Text(
                    text = customerInfo.initials,
                    modifier = Modifier
                        .testTag("customer initials")
                        .accessibilityText(null),
                    style = AppTheme.typography.subtitle.copy(color = ContactDataDefaults.colors.initials)
                )
            }
            Text(
                text = customerInfo.name,
                modifier = Modifier
                    .padding(start = AppTheme.spacing.medium)
                    .testTag("customer name"),
                style = AppTheme.typography.body.copy(color = ContactDataDefaults.colors.customerName)
            )
        }
    }
}

/**
 * A plain text styled as a button whose click sends DoneClicked; the same event is also fired from
 * the email keyboard action.
 */
@Composable
fun DoneButton(onEvent: (ContactDataViewEvent) -> Unit) {
    Text(
        text = stringResource(R.string.change_contact_data_button_done),
        modifier = Modifier
            .testTag("change contact data done button")
            .accessibleClickable(null, null) { onEvent(ContactDataViewEvent.DoneClicked) },
        style = AppTheme.typography.button.copy(color = ContactDataDefaults.colors.doneButton)
    )
}

/**
 * Unlike the address fields, the error is passed as errorText, so the message comes from the field
 * state itself. ImeAction.Done sends DoneClicked, so finishing from the keyboard behaves like
 * tapping the done button; input is limited to 75 characters.
 */
@Composable
fun EmailField(uiState: ContactDataUiState, emailFocusRequester: FocusRequester, onEvent: (ContactDataViewEvent) -> Unit) {
    Column {
        SectionTitle(stringResource(R.string.change_contact_data_customer_email_title))
        val email = uiState.email
        AppTextField(
            value = FieldValue(uiState.email.text),
            testTag = "contact data email",
            label = stringResource(R.string.change_contact_data_email_hint),
            errorText = email.error,
            singleLine = true,
            maxLength = 75,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            onImeAction = { onEvent(ContactDataViewEvent.DoneClicked) },
            focusRequester = emailFocusRequester,
            onValueChange = { onEvent(ContactDataViewEvent.EmailChanged(it)) }
        )
        FocusEffect(email.focusRequest, emailFocusRequester)
    }
}

/**
 * Shared error hint styling for the address rows, using the error colour and regular hint style.
 */
@Composable
fun ErrorText(message: String, testTag: String) {
    HintText(message, testTag, HintDefaults.colors.error, HintDefaults.styles.regular)
}

/**
 * Requests the focus for the text field
 * each time [request] emits
 */
@Composable
fun FocusEffect(request: FocusRequestFlow, focusRequester: FocusRequester) {
    // Keyed on request, so a new flow instance cancels the old collection and starts a new one;
    // collection runs as long as the field stays in composition.
    LaunchedEffect(request) {
        // The emitted value is ignored; every emission, even a repeated one, triggers another
        // focus request.
        request.collect { focusRequester.requestFocus() }
    }
}

/**
 * Phone keyboard with ImeAction.Next and a 20 character limit; the error text comes from the
 * landline field state.
 */
@Composable
fun LandlineField(uiState: ContactDataUiState, landlineFocusRequester: FocusRequester, onEvent: (ContactDataViewEvent) -> Unit) {
    Column {
        SectionTitle(stringResource(R.string.change_contact_data_customer_landline_phone_number_title))
        val landline = uiState.landline
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = fieldValueOf(uiState.landline.text),
            testTag = "contact data landline phone number",
            label = stringResource(R.string.change_contact_landline_phone_number_hint),
            errorText = landline.error,
            singleLine = true,
            maxLength = 20,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            focusRequester = landlineFocusRequester,
            onValueChange = { onEvent(ContactDataViewEvent.LandlineChanged(it)) }
        )
        FocusEffect(landline.focusRequest, landlineFocusRequester)
    }
}

/**
 * Same shape as the landline field, reporting edits as MobileChanged and taking focus requests
 * from the mobile state.
 */
@Composable
fun MobileField(uiState: ContactDataUiState, mobileFocusRequester: FocusRequester, onEvent: (ContactDataViewEvent) -> Unit) {
    Column {
        SectionTitle(stringResource(R.string.change_contact_data_customer_mobile_phone_number_title))
        val mobile = uiState.mobile
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = fieldValueOf(uiState.mobile.text),
            testTag = "contact data mobile phone number",
            label = stringResource(R.string.change_contact_mobile_phone_number_hint),
            errorText = mobile.error,
            singleLine = true,
            maxLength = 20,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            focusRequester = mobileFocusRequester,
            onValueChange = { onEvent(ContactDataViewEvent.MobileChanged(it)) }
        )
        FocusEffect(mobile.focusRequest, mobileFocusRequester)
    }
}

/**
 * Shown only while state.isVisible is true; the card's trailing content hosts
 * RelocationInfoActions, which receives both the state and the actions.
 */
@Composable
fun RelocationInfo(state: RelocationState, relocationActions: RelocationActions) {
    if (state.isVisible) {
        InfoCard(
            message = stringResource(R.string.change_contact_data_fixed_move_info_message),
            testTags = InfoCardTestTags(
                "change contact data relocation info",
                "change contact data relocation info image",
                "change contact data relocation info title",
                "change contact data relocation info description"
            ),
            modifier = Modifier.padding(top = AppTheme.spacing.large),
            icon = R.drawable.ic_info_circle,
            title = stringResource(R.string.change_contact_data_fixed_move_info_title)
        ) {
            RelocationInfoActions(state, relocationActions)
        }
    }
}

/**
 * The heading semantics let screen readers jump from one section title to the next; the top and
 * bottom padding separate the sections.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(top = AppTheme.spacing.large, bottom = AppTheme.spacing.small)
            .semantics { heading() },
        style = AppTheme.typography.subtitle.copy(color = ContactDataDefaults.colors.sectionTitle)
    )
}
