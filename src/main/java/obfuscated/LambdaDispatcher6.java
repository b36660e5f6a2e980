/*
 * A single Function1 whose invoke runs one of thirty lambda bodies, cases 0 through 28 plus a
 * default, chosen by kind, with first and second serving as that body's two captured values. Both
 * constructors set all three fields once and nothing reassigns them. invoke casts its argument and
 * both captures to the types the chosen body expects, so a kind paired with the wrong captures
 * fails with a ClassCastException. Most bodies return UnitResult.INSTANCE, some return a
 * disposable, holder or loader result, and kind 27 returns a Boolean telling whether a URI was
 * handled.
 */
package obfuscated;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;

import de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity;
import de.talvovio.meincongstar.core.network.mars.topup.TopUpRequest;
import de.talvovio.meincongstar.core.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher6 implements Function1 {
    // Selects which lambda body invoke runs.
    public final int kind;
    /**
     * Read as a3 in invoke, and its type depends on kind: the grouped component map in kind 0, the
     * scope holder in kind 1, the activity in kind 27.
     */
    public final Object first;
    /**
     * Read as a2 in invoke, usually a callback Function1, but in kind 4 it is the key registered
     * with the holder and in kind 27 a holder whose getValue yields the web view model.
     */
    public final Object second;

    /**
     * Used when the second capture is not statically a Function1; which kind values go with which
     * captures is fixed only by the casts in invoke.
     */
    public LambdaDispatcher6(int i, Object a, Object a2) {
        this.kind = i;
        this.first = a;
        this.second = a2;
    }

    @Override
    public final Object invoke(Object a) {
        // f stays 0 and is the ratio kind 7 falls back to when the pager reports zero pages, so no
        // division by zero happens.
        float f = 0.0f;
        // i2 serves two bodies: the running group index in kind 0, and the 0 or 1 handled flag
        // that kind 27 returns.
        int i2 = 0;
        // str stays null, so in kind 27 the PDF opener receives null when the cookie holds no
        // token.
        String str = null;
        Object a2 = this.second;
        Object a3 = this.first;
        switch (this.kind) {
            case 0:
                // Builds the add-component grid in order: one header item, then for each map entry
                // a title item keyed by the group name and one item per addable component keyed by
                // its info key. Header and titles pass 2 in the position where components pass
                // info.span.
                VerticalGrid verticalGrid = (VerticalGrid) a;
                Map groups = (GroupedComponentMap) a3;
                Checks.checkParameter(groups, "$groupedAddableComponents");
                Function1 function1 = (Function1) a2;
                Checks.checkParameter(verticalGrid, "$this$AnimatedVerticalGrid");
                GridHeaderSingletons.COMPANION.getClass();
                GridItems.item(verticalGrid, "header", 2, GridHeaderSingletons.HEADER);
                for (Object groupEntry : groups.entrySet()) {
                    // i4 is the next index, and the i2 < 0 check catches the counter wrapping past
                    // Integer.MAX_VALUE before it becomes a title index.
                    int i4 = i2 + 1;
                    if (i2 < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry = (Map.Entry) groupEntry;
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // Titles get the zero-based group position, so the third entry of the map gets
                    // index 2.
                    GroupTitle groupTitle = new GroupTitle(i2, key);
                    GridItems.item(verticalGrid, key, 2, new ComposableBlock(-1585757190, groupTitle, true));
                    for (DashboardFragment.AddableComponentItem addableComponentItem : (List<DashboardFragment.AddableComponentItem>) list) {
                        ComponentInfo info = addableComponentItem.info;
                        String itemKey = info.key;
                        AddableItemContent itemContent = new AddableItemContent(addableComponentItem, function1);
                        ComposableBlock itemBlock = new ComposableBlock(-1061852311, itemContent, true);
                        GridItems.item(verticalGrid, itemKey, info.span, itemBlock);
                    }
                    i2 = i4;
                }
                return UnitResult.INSTANCE;
            case 1:
                // Stores the grid receiver in the shared holder before running the content
                // callback, so the content reads the current grid scope through the holder;
                // swapping these steps would let it see the previous scope.
                DispatchTarget gg = (DispatchTarget) a;
                GridScopeHolder holder = (GridScopeHolder) a3;
                Checks.checkParameter(holder, "$scope");
                Function1 function12 = (Function1) a2;
                Checks.checkParameter(function12, "$content");
                Checks.checkParameter(gg, "$this$LazyVerticalGrid");
                holder.gridScope = gg;
                function12.invoke(holder);
                return UnitResult.INSTANCE;
            case 2:
                // Turns the boolean from a switch into a ToggleChanged event carrying the captured
                // section's id, then sends it through the dispatcher held in second.
                boolean booleanValue = ((Boolean) a).booleanValue();
                Function1 function13 = (Function1) a2;
                CommunicationSettingsState.SettingSection settingSection = (CommunicationSettingsState.SettingSection) a3;
                CommunicationSettingsEvent.ToggleChanged toggleChanged = new CommunicationSettingsEvent.ToggleChanged(settingSection.id, booleanValue);
                ((EventDispatcher) function13).invoke(toggleChanged);
                return UnitResult.INSTANCE;
            case 3:
                // The completion throwable is not read; the drag handler is always released with
                // the captured navigation event.
                Throwable throwable = (Throwable) a;
                DragState.Companion dragCompanion = DragState.COMPANION;
                NavigationEvent navigationEvent = (NavigationEvent) a2;
                ((DragHandler) a3).release(navigationEvent);
                return UnitResult.INSTANCE;
            case 4:
                // Registers the key in the holder's keys and returns a disposable built from the
                // same holder and key.
                DisposableScope d1 = (DisposableScope) a;
                StateHolder holder4 = (StateHolder) a3;
                holder4.keys.register(a2);
                return new StateHolderDisposable(holder4, a2);
            case 5:
                // Builds a fresh StateHolder from the parent registry, the map passed in, and the
                // saver.
                Map map = (Map) a;
                return new StateHolder((ParentRegistry) a3, map, (StateSaver) a2);
            case 6:
                // Places each collected placeable at the packed offset from its provider, or at
                // packed offset 0 when the provider is null. When collect returns null, nothing is
                // placed.
                androidx.compose.ui.layout.e0.a placementScope = (androidx.compose.ui.layout.e0.a) a;
                Function0 offsets = ((PlacementSource) a2).offsets;
                ArrayList arrayListF = PlaceableUtils.collect((List) a3, offsets);
                if (arrayListF != null) {
                    int size = arrayListF.size();
                    for (int i5 = 0; i5 < size; i5++) {
                        ValuePair pair = (ValuePair) arrayListF.get(i5);
                        androidx.compose.ui.layout.e0 placeable = (androidx.compose.ui.layout.e0) pair.getFirst();
                        Function0 offsetProvider = (Function0) pair.getSecond();
                        long position;
                        if (offsetProvider != null) {
                            position = ((IntOffsetValue) offsetProvider.invoke()).packed;
                        } else {
                            IntOffsetValue.COMPANION.getClass();
                            position = 0L;
                        }
                        androidx.compose.ui.layout.e0.a.q(placementScope, placeable, position);
                    }
                }
                return UnitResult.INSTANCE;
            case 7:
                // Turns a scroll amount into a page jump: with 5 pages and 12.6, 12.6 / 5 = 2.52
                // rounds to 3, so the target is the current page plus 3, passed through
                // coercePage. With zero pages the delta is 0.
                float fFloatValue = ((Float) a).floatValue();
                PagerScrollState scrollState = (PagerScrollState) a3;
                int pageCount = scrollState.pager.getPageCount();
                PagerState pager = scrollState.pager;
                int delta = MathUtils.roundToInt(pageCount != 0 ? fFloatValue / pager.getPageCount() : f);
                int target = pager.coercePage(pager.getCurrentPage() + delta);
                ((MutableIntState) pager.targetPage).setIntValue(target);
                return UnitResult.INSTANCE;
            case 8:
                // Adds one lazy column entry per item in the UI state, all rendered through one
                // PostBoxItemContent that captures the state and the actions.
                LazyListReceiver lazyList = (LazyListReceiver) a;
                PostBoxListViewUiState postBoxListViewUiState = (PostBoxListViewUiState) a3;
                Checks.checkParameter(postBoxListViewUiState, "$uiState");
                PostBoxActions postBoxActions = (PostBoxActions) a2;
                Checks.checkParameter(lazyList, "$this$LazyColumn");
                int itemCount = postBoxListViewUiState.items.size();
                PostBoxItemContent postBoxItemContent = new PostBoxItemContent(postBoxListViewUiState, postBoxActions);
                LazyListReceiver.items(lazyList, itemCount, new ComposableBlock(1603967195, postBoxItemContent, true));
                return UnitResult.INSTANCE;
            case 9:
                // Starts a TextStateJob for the given text field state in the captured scope,
                // using the UNDISPATCHED launch mode.
                TextFieldState textFieldState = (TextFieldState) a;
                LaunchMode launchMode = LaunchMode.UNDISPATCHED;
                TextStateJob textStateJob = new TextStateJob((TextInputHandler) a2, textFieldState, null);
                Launcher.launch((CoroutineScopeProvider) a3, null, launchMode, textStateJob, 1);
                return UnitResult.INSTANCE;
            case 10:
                // Reads the current value, converts the velocity vector back through fromVector,
                // and passes both to the two-argument callback.
                OnEventAction nt1 = (OnEventAction) a;
                Object currentValue = ((MutableValue) nt1.value).getValue();
                TwoWayConverterImpl converter = (TwoWayConverterImpl) (TwoWayConverter) a2;
                VectorValue velocity = nt1.velocity;
                Object converted = converter.fromVector.invoke(velocity);
                ((TwoArgFunction) a3).invoke(currentValue, converted);
                return UnitResult.INSTANCE;
            case 11:
                // Fills the top-up grid in a fixed order: the direct-debit info item first, then
                // one item per amount in list order, then the footer. The amount items and the
                // footer share function14 as their callback.
                DispatchTarget gg2 = (DispatchTarget) a;
                TopUpUiState topUpUiState = (TopUpUiState) a3;
                Checks.checkParameter(topUpUiState, "$uiState");
                Function1 function14 = (Function1) a2;
                Checks.checkParameter(gg2, "$this$LazyVerticalGrid");
                DispatchTarget.dispatchDefaults(gg2, null, new SpanProvider(23), new ComposableBlock(1660663883, new DirectDebitInfoItem(topUpUiState), true), 5);
                for (TopUpRequest.Amount amount : (List<TopUpRequest.Amount>) topUpUiState.amounts) {
                    DispatchTarget.dispatchDefaults(gg2, null, null, new ComposableBlock(-169337431, new AmountItem(topUpUiState, amount, function14), true), 7);
                }
                DispatchTarget.dispatchDefaults(gg2, null, new SpanProvider(24), new ComposableBlock(737895220, new TopUpFooter(function14), true), 5);
                return UnitResult.INSTANCE;
            case 12:
                OnEventAction nt12 = (OnEventAction) a;
                RefHolder.ModifierNodeHolder modifierNodeHolder = (RefHolder.ModifierNodeHolder) a3;
                if (((AnimationData) modifierNodeHolder.element).zoom != 0.0f) {
                    float currentZoom = ((AnimationData) ((MutableValue) nt12.value).getValue()).zoom;
                    float previousZoom = ((AnimationData) modifierNodeHolder.element).zoom;
                }
                float f4 = ((AnimationData) ((MutableValue) nt12.value).getValue()).degrees;
                float f5 = ((AnimationData) modifierNodeHolder.element).degrees;
                OffsetValue.subtract(((AnimationData) ((MutableValue) nt12.value).getValue()).offset, ((AnimationData) modifierNodeHolder.element).offset);
                ((TransformCallback) a2).onTransform();
                throw null;
            case 13:
                // Starts VisibilityJob in the captured scope and returns a NoOpDisposable.
                DisposableScope d12 = (DisposableScope) a;
                LaunchMode launchMode13 = LaunchMode.UNDISPATCHED;
                VisibilityJob visibilityJob = new VisibilityJob((VisibilityController) a2, null);
                Launcher.launch((CoroutineScopeProvider) a3, null, launchMode13, visibilityJob, 1);
                return new NoOpDisposable();
            case 14:
                // Reference-counts the insets holder across users of the same view. Only the first
                // use, with accessCount 0, installs the listener, requests insets and adds the
                // attach-state and animation callbacks. Every use increments the count, and the
                // returned disposable gets the holder and the view.
                DisposableScope d13 = (DisposableScope) a;
                InsetsHolder insetsHolder = (InsetsHolder) a3;
                int accessCount = insetsHolder.accessCount;
                View view = (View) a2;
                if (accessCount == 0) {
                    InsetsListener insetsListener = insetsHolder.insetsListener;
                    ViewInsetsHelper.setInsetsListener(view, insetsListener);
                    // requestApplyInsets is called only when the view is already attached to a
                    // window.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(insetsListener);
                    ViewInsetsHelper.setAnimationCallback(view, insetsListener);
                }
                insetsHolder.accessCount++;
                return new InsetsDisposable(insetsHolder, view);
            case 15:
                // Maps the update flow result: -1 returns with no event, 0 clears the update state
                // and sends Canceled, and null or any other code sends Failed.
                Integer num = (Integer) a;
                int requestCode = AppUpdateHelper.REQUEST_CODE;
                AppUpdateHelper appUpdateHelper = (AppUpdateHelper) a3;
                Checks.checkParameter(appUpdateHelper, "this$0");
                CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder) a2;
                Checks.checkParameter(coroutineScopeHolder, "$viewModelScope");
                AppLogger.log.info("AppUpdateHelper: launchUpdateFlow: success: " + num);
                // -1 is checked first so it never reaches the Failed branch below.
                if (num != null && num.intValue() == -1) {
                    return UnitResult.INSTANCE;
                }
                EventFlow eventFlow = appUpdateHelper.events;
                if (num == null || num.intValue() != 0) {
                    DerivedStateFactory.send(eventFlow, coroutineScopeHolder, AppUpdateHelper.UpdateEvent.Failed.INSTANCE);
                    return UnitResult.INSTANCE;
                }
                // Clearing the state before sending Canceled means collectors of the event already
                // see the null value.
                appUpdateHelper.updateState.flow.setValue(null);
                DerivedStateFactory.send(eventFlow, coroutineScopeHolder, AppUpdateHelper.UpdateEvent.Canceled.INSTANCE);
                return UnitResult.INSTANCE;
            case 16:
                // Delegates to ListLoader.load with the captured list and the continuation
                // argument and returns its result unchanged.
                ArrayList arrayList = (ArrayList) a2;
                SuspendContinuation continuation = (SuspendContinuation) a;
                return ListLoader.load((ListLoader) a3, arrayList, continuation);
            case 17:
                // The callback fires only when the new selection differs from the captured one, so
                // selecting the current value again does nothing.
                SelectionValue selection = (SelectionValue) a;
                DefaultsStore defaults = SharedDefaults.DEFAULTS;
                if (!Checks.areEqual((SelectionValue) a3, selection)) {
                    ((Function1) a2).invoke(selection);
                }
                return UnitResult.INSTANCE;
            case 18:
                // Draws the content first, so the brush drawn after it lands on top.
                DrawReceiver drawBehind = (DrawReceiver) a;
                drawBehind.drawContent();
                DrawHelpers.drawBrush(drawBehind, (GradientBrush) a3, (SolidColorBrush) a2, 0.0f, null, null, 0, 60);
                return UnitResult.INSTANCE;
            case 19:
                DrawReceiver drawWithCache = (DrawReceiver) a;
                drawWithCache.drawContent();
                DrawHelpers.drawBrush(drawWithCache, ((BrushCache.Entry) a3).brush, (SolidColorBrush) a2, 0.0f, null, null, 0, 60);
                return UnitResult.INSTANCE;
            case 20:
                // The cause is not read; the request is removed from the queue whether or not
                // there was a failure.
                Throwable cause = (Throwable) a;
                ((RequestQueue) a3).requests.remove((ViewRequests.Request) a2);
                return UnitResult.INSTANCE;
            case 21:
                // getClass acts as a null check on the source before collect runs.
                SuspendContinuation continuation21 = (SuspendContinuation) a;
                ResultSource resultSource = (ResultSource) a3;
                resultSource.getClass();
                return SourceHelpers.collect(resultSource, (SourceParams) a2, continuation21);
            case 22:
                // Each DisposableEffect body in kinds 22 to 26 returns a disposable built from its
                // callback and the captured state; the parameter checks fail fast on null
                // captures.
                DisposableScope d14 = (DisposableScope) a;
                Function1 function15 = (Function1) a2;
                PlacementState placementState = (PlacementState) a3;
                Checks.checkParameter(placementState, "$state");
                Checks.checkParameter(d14, "$this$DisposableEffect");
                return new ListStateDisposable(function15, placementState);
            case 23:
                DisposableScope d15 = (DisposableScope) a;
                Function1 function16 = (Function1) a2;
                Checks.checkParameter(function16, "$onDispose");
                ContentState contentState = (ContentState) a3;
                Checks.checkParameter(contentState, "$state");
                Checks.checkParameter(d15, "$this$DisposableEffect");
                return new ContentStateDisposable(function16, contentState);
            case 24:
                DisposableScope d16 = (DisposableScope) a;
                Function1 function17 = (Function1) a2;
                GridScrollState gridScrollState = (GridScrollState) a3;
                Checks.checkParameter(gridScrollState, "$state");
                Checks.checkParameter(d16, "$this$DisposableEffect");
                return new SizeChangeListener(function17, gridScrollState);
            case 25:
                // Creates a SheetScope from the sheet value passed in, with the captured density
                // and factory.
                SheetValue sheetValue = (SheetValue) a;
                SheetDensity sheetDensity = (SheetDensity) a3;
                Factory factory = (Factory) a2;
                Checks.checkParameter(sheetValue, "it");
                return new SheetScope(sheetValue, sheetDensity, factory);
            case 26:
                DisposableScope d17 = (DisposableScope) a;
                RefHolder.ModifierNodeHolder modifierNodeHolder2 = (RefHolder.ModifierNodeHolder) a3;
                Function1 function18 = (Function1) a2;
                Checks.checkParameter(d17, "$this$DisposableEffect");
                return new RefDisposable(function18, modifierNodeHolder2);
            case 27:
                // Routes a URL from the web view and returns true only when one branch consumed
                // it. Checks run in this order: deep link, mailto, tel, PDF, any scheme other than
                // http or https, and finally the in-app browser action. A null URI and plain http
                // or https links without that action return false.
                Uri uri = (Uri) a;
                Activity activity = (MainActivity) a3;
                WebViewModel viewModel = (WebViewModel) ((androidx.lifecycle.V) a2).getValue();
                LambdaDispatcher4 pdfOpener = new LambdaDispatcher4(7, viewModel);
                UrlHandler urlHandler = viewModel.urlHandler;
                urlHandler.getClass();
                if (uri != null) {
                    Resources resources = urlHandler.resources;
                    if (DeepLinkMatcher.matches(uri, resources)) {
                        // The action value closeView, matched ignoring case, closes the view; any
                        // other matching deep link is re-sent as a VIEW intent aimed at
                        // DeepLinkActivity.
                        if ("closeView".equalsIgnoreCase(uri.getQueryParameter("action"))) {
                            ActionDispatcher.dispatch(urlHandler.closeAction);
                        } else {
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.setClassName(activity, DeepLinkActivity.class.getName());
                            activity.startActivity(intent);
                        }
                        i2 = 1;
                    } else if (Checks.areEqual(uri.getScheme(), "mailto")) {
                        // mailto links go out as a SENDTO intent with the URI as its data, so a
                        // mail app handles them.
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(uri);
                        activity.startActivity(intent);
                        i2 = 1;
                    } else if (Checks.areEqual(uri.getScheme(), "tel")) {
                        PhoneDialer dialer = PhoneDialer.INSTANCE;
                        // For tel:12345 the scheme-specific part is 12345, and that number is
                        // passed to the dialer.
                        String schemeSpecificPart = uri.getSchemeSpecificPart();
                        Checks.checkExpression(schemeSpecificPart, "getSchemeSpecificPart(...)");
                        dialer.getClass();
                        PhoneDialer.dial(activity, schemeSpecificPart, null);
                        i2 = 1;
                    } else if (StringChecks.textEquals(MimeTypeMap.getFileExtensionFromUrl(uri.toString()), "pdf", true)) {
                        String cookie = CookieManager.getInstance().getCookie(uri.toString());
                        if (cookie != null && cookie.length() != 0) {
                            // For a cookie such as app-oauth=abc; other=x the group captures abc,
                            // because [^;]+ stops at the semicolon, and the opener receives
                            // app-oauth=abc. With no match or no cookie it receives null.
                            PatternMatch match = new RegexPattern("app-oauth=([^;]+)").find(cookie);
                            String token;
                            if (match != null) {
                                token = (String) match.groupValues().get(1);
                            } else {
                                token = null;
                            }
                            pdfOpener.invoke(uri, token != null ? "app-oauth=".concat(token) : str);
                        } else {
                            pdfOpener.invoke(uri, null);
                        }
                        i2 = 1;
                    } else if (!Checks.areEqual(uri.getScheme(), "https") && !Checks.areEqual(uri.getScheme(), "http")) {
                        AppLogger.log.warn("Unsupported scheme '" + uri.getScheme() + "' in url: " + uri);
                        String string = resources.getString(de.talvovio.meincongstar.R.string.error_unsupported_url_scheme);
                        Checks.checkExpression(string, "getString(...)");
                        MessageBar messageBar = urlHandler.messageBar;
                        MessageBar.Companion messageBarCompanion = MessageBar.COMPANION;
                        messageBar.show(string, null);
                        i2 = 1;
                    } else if ("open_in_app_browser".equals(uri.getQueryParameter("action"))) {
                        String url = uri.toString();
                        Checks.checkNotNull(url);
                        urlHandler.browser.open(activity, url, null);
                        i2 = 1;
                    }
                }
                // The 0 or 1 flag becomes the boxed Boolean that this body returns.
                return i2 != 0;
            case 28:
                // Runs the callback in first before the state is set to Loaded with the offset's
                // value.
                OffsetValue offsetValue = (OffsetValue) a;
                ((Function0) a3).invoke();
                ComposableState.Status.Loaded loaded = new ComposableState.Status.Loaded(offsetValue.value);
                ((MutableValue) ((ComposableState) a2).status).setValue(loaded);
                return UnitResult.INSTANCE;
            default:
                // Acts only when the boolean argument is true: it launches an image-capture intent
                // that writes to the captured URI. cameraLaunched is set only after launch
                // returns, and an Exception thrown in the try block is logged, not rethrown.
                boolean booleanValue2 = ((Boolean) a).booleanValue();
                Uri uri2 = (Uri) a3;
                Checks.checkParameter(uri2, "$uri");
                ContractSelectionBottomSheetFragment contractSelectionBottomSheetFragment = (ContractSelectionBottomSheetFragment) a2;
                Checks.checkParameter(contractSelectionBottomSheetFragment, "this$0");
                if (booleanValue2) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    intent.putExtra("output", uri2);
                    try {
                        RegisteredActivityLauncher launcher = contractSelectionBottomSheetFragment.cameraPermissionLauncher;
                        if (launcher == null) {
                            Checks.throwUninitialized("cameraPermissionLauncher");
                            throw null;
                        }
                        launcher.launch(intent);
                        contractSelectionBottomSheetFragment.getViewModel().cameraLaunched = true;
                    } catch (Exception e) {
                        AppLogger.log.error(e, "Could not open camera!");
                    }
                }
                return UnitResult.INSTANCE;
        }
    }

    /**
     * Same as the first constructor, with second typed as a Function1; the order of the
     * assignments has no effect.
     */
    public LambdaDispatcher6(int i, Object a, Function1 function) {
        this.kind = i;
        this.second = function;
        this.first = a;
    }
}
