/*
 * Implements a Kotlin Function1 whose invoke picks one of many unrelated callbacks by the integer
 * kind given at construction. The callbacks cover Compose layout placement, text context menus,
 * keyboard commands for a text field, building a WebView for HTML, loading a bitmap with Glide,
 * routing permission results, scroll and drag deltas, and drawing selection highlights. The three
 * captured Object fields hold each callback's inputs and are cast to whatever type that kind
 * expects, so a constructor call and its kind must agree or invoke fails with ClassCastException.
 * Kind 11 builds a second instance of kind 26, and the two share a WG6.a flag while a range list
 * is mapped. Most branches return S19.a; the rest return an object they built or the result of a
 * call they make.
 */
package obfuscated;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;
import android.webkit.WebView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// One Function1 implementation whose behaviour is selected by kind; first, second and third are the captured values.
public final class LambdaDispatcher8 implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 28 have their own branch, and every other value
     * falls through to the default branch.
     */
    public final int kind;
    /**
     * Captured inputs whose types and meaning depend on kind; the two specialised constructors at
     * the end fill first, second and third in a fixed layout that the matching branch reads back.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the four values as given and checks nothing, so a kind that does not match its
     * captured values only shows up when invoke casts them.
     */
    public LambdaDispatcher8(final int kind, final Object first, final Object second, final Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Kind 19. Passes the final pointer change and the tracker to F99.a with a time of 0L, then
     * reads a velocity capped by the view configuration's maximum on both axes. It sends the
     * velocity to the owner's channel u as an i.d event and returns S19.a.
     */
    private final Object onDragStopped(final Object o) {
        final I66 change = (I66)o;
        final C99 velocityTracker = (C99)this.first;
        F99.a(velocityTracker, change, 0L);
        // The same maximum is used for both components of the y99.a limit, so neither axis can
        // exceed the configured value.
        final float maxVelocity = ((T66)this.second).getViewConfiguration().e();
        final long velocity = velocityTracker.a(y99.a(maxVelocity, maxVelocity));
        // Called only after the velocity has been read into a local, so the value read is not
        // affected by this call.
        velocityTracker.b();
        // When u is null no event is sent, but the tracker has still been fed and had b() called.
        final gn7 channel = ((androidx.compose.foundation.gestures.D)this.third).u;
        if (channel != null) {
            // NaN components are replaced by zero before the velocity is sent
            final long sanitizedVelocity = y99.a(Float.isNaN(x99.b(velocity)) ? 0.0F : x99.b(velocity), !Float.isNaN(x99.c(velocity)) ? x99.c(velocity) : 0.0F);
            // Example: a NaN x component and a y of 120 are sent as (0, 120).
            channel.y(new androidx.compose.foundation.gestures.i.d(sanitizedVelocity));
        }
        return S19.a;
    }

    /**
     * Kind 20. Always writes the captured string through Am7.n. It adds the i30 action, which
     * captures the sheet and the Fw1 scope, only while the sheet's state value is bi2.Open; in any
     * other state only the string is applied.
     */
    private final Object applySheetSemantics(final Object o) {
        final Fm7 semantics = (Fm7)o;
        Am7.n(semantics, (String)this.first);
        final Th2 sheet = (Th2)this.second;
        if ((bi2)((RP7)sheet.a.g).getValue() == bi2.Open) {
            Am7.b(semantics, new i30(3, sheet, (Fw1)this.third));
        }
        return S19.a;
    }

    /**
     * Kind 21, used as a view factory from a Context. It builds a WebView, routes page navigation
     * through lE3 with the third Function0 and the link callback, and wraps the caller's HTML in a
     * full document with inline CSS for fonts, colors and links. It loads that document with a
     * fixed base URL so that relative references in the markup resolve against it.
     */
    private final Object createHtmlWebView(final Object o) {
        final Context context = (Context)o;
        final String htmlString = (String)this.first;
        final Function1 onLinkClick = (Function1)this.second;
        final WebView view = new WebView(context);
        final mK2 colors = lK2.b;
        // The view's own background uses colors.A, the same value later written into the CSS body
        // background, so the view and the page share one color.
        view.setBackgroundColor(WY0.k(colors.A));
        // Clips the view's drawing to its outline.
        view.setClipToOutline(true);
        view.setWebViewClient(new lE3((Function0)this.third, onLinkClick));
        Yd1.a();
        final Resources resources = context.getResources();
        final long linkColor = colors.x;
        // An SVG data URI in three fixed pieces with the link color inserted twice as the fill.
        // Any '#' in the color string is replaced by %23, because a raw '#' in a URI starts a
        // fragment and would cut the SVG short; a color written #1A2B3C ends up as %231A2B3C.
        final String linkIcon = qz5.m("data:image/svg+xml;utf8,%3Csvg%20width='13'%20height='13'%20viewBox='0%200%2013%2013'%20fill='none'%20xmlns='http://www.w3.org/2000/svg'%3E%3Cpath%20d='M10%2011.5C10%2011.775%209.775%2012%209.5%2012H1.5C1.225%2012%201%2011.775%201%2011.5V3.5C1%203.225%201.225%203%201.5%203H4.5V2H1.5C0.673%202%200%202.673%200%203.5V11.5C0%2012.327%200.673%2013%201.5%2013H9.5C10.327%2013%2011%2012.327%2011%2011.5V8.5H10V11.5Z'%20fill='",
                T58.C(fC1.a(linkColor), "#", "%23"),
                "'/%3E%3Cpath%20d='M11.5%200.5H6V1.5H10.793L5.647%206.646L6.354%207.353L11.5%202.207V7H12.5V1.5C12.5%200.948%2012.052%200.5%2011.5%200.5Z'%20fill='",
                T58.C(fC1.a(linkColor), "#", "%23"), "'/%3E%3C/svg%3E");
        // Font URLs come from string resources and go into the two @font-face rules: the default
        // face is used for the body, and the bold face for headings and links.
        final String defaultFont = resources.getString(de.talvovio.meincongstar.R.string.src_webfont_default);
        final String boldFont = resources.getString(de.talvovio.meincongstar.R.string.src_webfont_bold);
        final String backgroundColor = fC1.a(colors.A);
        final String textColor = fC1.a(colors.u);
        final String linkColorHex = fC1.a(linkColor);
        // qh2.u yields the StringBuilder that the rest of the head CSS is appended to; the
        // background color is appended next, and the text color after it.
        final StringBuilder builder = qh2.u("\n            <head>\n                <style>\n                    @font-face {\n                        font-family: 'Default Webfont';\n                        src: url('",
                defaultFont,
                "');\n                    }\n                    @font-face {\n                        font-family: 'Bold Webfont';\n                        src: url('",
                boldFont,
                "');\n                    }\n                    body {\n                        font-family: 'Default Webfont', Arial, sans-serif;\n                        font-size: 15px;\n                        line-height: 21px;\n                        margin-left: 0px;\n                        margin-right: 0px;\n                        background: ");
        YC0.C(builder, backgroundColor, ";\n                        color: ", textColor,
                ";\n                    }\n                    h1, h2, h3 {\n                        font-family: 'Bold Webfont', Arial, sans-serif;\n                    }\n                    ul {\n                      padding-left: 1em;\n                    }\n                    a {\n                        font-family: 'Bold Webfont', Arial, sans-serif;\n                        color: ");
        // The head is passed through T58.R on its own, then wrapped with the html and body tags,
        // and the whole document goes through T58.R again. The caller's htmlString is inserted
        // exactly as given, so it must already be HTML markup. The content is sent as text/html in
        // utf-8 with no history URL.
        view.loadDataWithBaseURL("https://external/",
                T58.R("\n            <html>\n                " + T58.R(builder.append(linkColorHex)
                .append(";\n                        text-decoration: underline;\n                    }\n                    a::after {\n                      content: '';\n                      display: inline-block;\n                      width: 1em;\n                      height: 1em;\n                      background-image: url(\"")
                .append(linkIcon)
                .append("\");\n                      background-size: contain;\n                      background-repeat: no-repeat;\n                      margin-left: 0.5em;\n                      vertical-align: middle;\n                    }\n                </style>\n            </head>\n        ")
                .toString()) + "\n                <body>\n                    " + htmlString
                + "\n                </body>\n                </html>\n        "), "text/html", "utf-8", null);
        // Returns the configured view to whoever invoked the factory.
        return view;
    }

    /**
     * Kind 22. Builds a Cr4 observer from the captured event and callback and passes it to the
     * lifecycle's a method. It returns a Dr4 holding both the lifecycle and that exact observer
     * instance, so the receiver can reach the registered observer later.
     */
    private final Object observeLifecycle(final Object o) {
        final androidx.lifecycle.m lifecycle = (androidx.lifecycle.m)this.first;
        final androidx.lifecycle.m.a event = (androidx.lifecycle.m.a)this.second;
        final qd5 onEvent = (qd5)this.third;
        final Cr4 observer = new Cr4(event, onEvent);
        lifecycle.a(observer);
        return new Dr4(lifecycle, observer);
    }

    /**
     * Kind 23. Applies the three captured strings to the semantics receiver: the first through
     * Am7.s, the second wrapped in Zt through Am7.t, and the third through Am7.j.
     */
    private final Object applyClearedSemantics(final Object o) {
        final Fm7 semantics = (Fm7)o;
        final String testTag = (String)this.first;
        final String title = (String)this.second;
        final String contentDescription = (String)this.third;
        Am7.s(semantics, testTag);
        Am7.t(semantics, new Zt(title));
        Am7.j(semantics, contentDescription);
        return S19.a;
    }

    /**
     * Kind 24. Reads the second state twice and passes the same float to both w and n; a state
     * value of 0.8 gives 0.8 to each. The third state's float goes to d, and field a of the first
     * state's l value goes to I1.
     */
    private final Object applyGraphicsLayer(final Object o) {
        final androidx.compose.ui.graphics.g layer = (androidx.compose.ui.graphics.g)o;
        final RP8.d scale = (RP8.d)this.second;
        layer.w(((Number)scale.getValue()).floatValue());
        layer.n(((Number)scale.getValue()).floatValue());
        layer.d(((Number)((RP8.d)this.third).getValue()).floatValue());
        layer.I1(((androidx.compose.ui.graphics.l)((qd5)this.first).getValue()).a);
        return S19.a;
    }

    /**
     * Kind 25. Routes a permission result to at most one of three callbacks, checked in order.
     * When sS5.a reports the result as granted, the first callback runs. Otherwise any status
     * marked RATIONAL runs the second callback, and failing that, any PERMANENTLY_DENIED status
     * runs the third. For statuses [PERMANENTLY_DENIED, RATIONAL] the second callback wins,
     * because the whole list is scanned for RATIONAL before it is scanned for PERMANENTLY_DENIED.
     */
    private final Object handlePermissionResult(final Object o) {
        final qS5 result = (qS5)o;
        final Function0 onAllGranted = (Function0)this.first;
        final Function0 onDeniedShowRationale = (Function0)this.second;
        final Function0 onPermanentlyDenied = (Function0)this.third;
        if (sS5.a(result)) {
            onAllGranted.invoke();
        }
        else {
            boolean showRationale = false;
            final Iterable permissions = (Iterable)result.a;
            // An empty collection skips the scan, and an iterable that is not a Collection is
            // always iterated. When the result is not granted and the list is empty, no callback
            // runs at all.
            if (!(permissions instanceof Collection) || !((Collection)permissions).isEmpty()) {
                final Iterator iterator = permissions.iterator();
                while (iterator.hasNext()) {
                    final eS5 status = (eS5)iterator.next();
                    if (status.b == Np3.RATIONAL) {
                        showRationale = true;
                        break;
                    }
                }
            }
            if (showRationale) {
                onDeniedShowRationale.invoke();
            }
            else {
                // Only reached when no status was RATIONAL; if no status is PERMANENTLY_DENIED
                // either, the method returns without calling anything.
                final Iterable remaining = (Iterable)result.a;
                if (!(remaining instanceof Collection) || !((Collection)remaining).isEmpty()) {
                    final Iterator iterator = remaining.iterator();
                    while (iterator.hasNext()) {
                        final eS5 status = (eS5)iterator.next();
                        if (status.b == Np3.PERMANENTLY_DENIED) {
                            onPermanentlyDenied.invoke();
                            // Stops after the first match, so the third callback runs once even if
                            // several permissions have this status.
                            break;
                        }
                    }
                }
            }
        }
        return S19.a;
    }

    /**
     * Kind 26, built by kind 11 and applied to each style range in turn through the builder's
     * mapping call. A range is restyled only when the range seen just before it equalled the
     * target, it carries a gT7, and its b and c fields match the target's. Example: target link
     * range with b=5, c=12 and ranges [link(5,12), style(5,12)]. The link passes unchanged and
     * sets the flag; the style range then matches and is rebuilt with the merged style, after
     * which the flag is cleared.
     */
    private final Object replaceRangeStyle(final Object o) {
        final Zt.e range = (Zt.e)o;
        final WG6.a previousMatched = (WG6.a)this.first;
        final boolean matched = previousMatched.element;
        final Zt.e target = (Zt.e)this.second;
        Zt.e result;
        if (matched && range.a instanceof gT7) {
            final int targetStart = target.b;
            final int rangeStart = range.b;
            if (rangeStart == targetStart) {
                final int targetEnd = target.c;
                final int rangeEnd = range.c;
                if (rangeEnd == targetEnd) {
                    final gT7 style = (gT7)this.third;
                    // When the merged style is null, the range still gets a newly built gT7 made
                    // from default-style arguments instead of keeping its previous style.
                    result = new Zt.e<>(rangeStart, rangeEnd,
                            style == null
                            ? new gT7(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                            : style);
                }
                else {
                    result = range;
                }
            }
            else {
                result = range;
            }
        }
        else {
            result = range;
        }
        // Updated only after the result is chosen, so the flag always describes the previous range
        // when the next call reads it; any range that differs from the target clears it.
        previousMatched.element = target.equals(range);
        return result;
    }

    /**
     * Kind 27. Turns the command list into a new value through vo2.a. It pushes that value to the
     * session only when the holder's current session is non-null and still equal, by fW3.c, to the
     * one stored in its own a.b reference. It then always passes the value to the callback in
     * second. The session is read from the WG6.h holder on each call, so a session replaced later
     * is seen on the next call and a stale one is skipped.
     */
    private final Object applyEditCommands(final Object o) {
        final List commands = (List)o;
        final yx8 session = (yx8)((WG6.h)this.third).element;
        final Qv8 newValue = ((vo2)this.first).a(commands);
        if (session != null && fW3.c((yx8)session.a.b.get(), session)) {
            session.b.h(null, newValue);
        }
        ((xv1)this.second).invoke(newValue);
        return S19.a;
    }

    /**
     * Kind 28. Adds one entry per action, passing whether its bit is set in the available-actions
     * int: 4 for Cut, 1 for Copy, 2 for Paste, 8 for SelectAll and 16 for Autofill. A value of 5
     * gives true for Cut and Copy and false for the rest.
     */
    private final Object addTextContextMenuItems(final Object o) {
        final No1 menu = (No1)o;
        final int availableActions = ((tU4)((qd5)this.first).getValue()).a;
        final Cu8 manager = (Cu8)this.second;
        final Po1 state = (Po1)this.third;
        Mu8.a(menu, state, Bq8.Cut, (availableActions & 4) == 4, new vu8(manager, 9));
        Mu8.a(menu, state, Bq8.Copy, (availableActions & 1) == 1, new vu8(manager, 10));
        Mu8.a(menu, state, Bq8.Paste, (availableActions & 2) == 2, new vu8(manager, 11));
        Mu8.a(menu, state, Bq8.SelectAll, (availableActions & 8) == 8, new vu8(manager, 12));
        // The Autofill entry exists only on API 26 and above, the level at which the platform
        // autofill framework was added.
        if (Build.VERSION.SDK_INT >= 26) {
            Mu8.a(menu, state, Bq8.Autofill, (availableActions & 0x10) == 16, new vu8(manager, 5));
        }
        return S19.a;
    }

    /**
     * Cases 19 to 28 delegate to the private methods above, and the default branch handles any
     * kind outside 0 to 28. The branches share no state except through their captured objects.
     */
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                // Kind 0, a placement block: the anchor is placed at the origin, and the badge is
                // placed to the right of the anchor's a_4 and raised by half its b. Placement is
                // decided by the badge's a_4 compared with twice nY.a in pixels. If nY.a converts
                // to 8 px, a badge with a_4 of 20 exceeds 16 and uses nY.c; one with 16 uses nY.d.
                final androidx.compose.ui.layout.e0.a scope = (androidx.compose.ui.layout.e0.a)o;
                final androidx.compose.ui.layout.e0 badge = (androidx.compose.ui.layout.e0)this.first;
                final int badgeWidth = badge.a_4;
                final AX1 density = (androidx.compose.ui.layout.M)this.third;
                float offset;
                if (badgeWidth > density.H1(nY.a) * 2) {
                    offset = nY.c;
                }
                else {
                    offset = nY.d;
                }
                final androidx.compose.ui.layout.e0 anchor = (androidx.compose.ui.layout.e0)this.second;
                androidx.compose.ui.layout.e0.a.r(scope, anchor, 0, 0);
                // The vertical shift uses integer division, so a b of 15 gives -7.
                androidx.compose.ui.layout.e0.a.r(scope, badge, density.H1(offset) + anchor.a_4, -badge.b / 2);
                return S19.a;
            }
            case 1: {
                // Kind 1. Fills a menu from the item list. Aq8 items get a label and get an icon
                // only when their c is non-zero. Iq8 items need API 28 or above and a non-null
                // Context. Fq8 items add i91.b to the menu's list, and items of any other type are
                // skipped. The list is walked by index, and a skipped Iq8 moves on to the next
                // item.
                final No1 menu = (No1)o;
                final List items = (List)((sq8)this.first).a;
                final int size = items.size();
                for (int i = 0; i < size; ++i) {
                    final rq8 item = (rq8)items.get(i);
                    if (item instanceof Aq8) {
                        final Aq8 action = (Aq8)item;
                        final SU1 label = new SU1(action);
                        G81 icon;
                        if (action.c == 0) {
                            icon = null;
                        }
                        else {
                            icon = new G81(-1930700965, new TU1(action), true);
                        }
                        No1.b(menu, label, icon, new pf1(7, action, (Gq8)this.third), 6);
                    }
                    else if (item instanceof Iq8) {
                        // TextClassification.getActions and its icon and remote-action use rely on
                        // API 28, so these entries are left out on older releases.
                        if (Build.VERSION.SDK_INT < 28) {
                            continue;
                        }
                        final Iq8 classificationItem = (Iq8)item;
                        final Context context = (Context)this.second;
                        if (context == null) {
                            continue;
                        }
                        final int index = classificationItem.c;
                        final TextClassification classification = classificationItem.b;
                        // A negative index means the entry stands for the classification as a
                        // whole: its own icon, if present, and an i30 click that captures the
                        // context and the classification.
                        if (index < 0) {
                            final vq8 label = new vq8(classification);
                            final Drawable iconDrawable = classification.getIcon();
                            G81 icon;
                            if (iconDrawable != null) {
                                icon = new G81(-1123224187, new wq8(iconDrawable), true);
                            }
                            else {
                                icon = null;
                            }
                            No1.b(menu, label, icon, new i30(12, context, classification), 6);
                        }
                        else {
                            // A non-negative index selects a RemoteAction from the classification,
                            // so the index must be below the size of the action list or get throws
                            // IndexOutOfBoundsException.
                            final RemoteAction remoteAction = (RemoteAction)classification.getActions().get(index);
                            final boolean isPrimary = index == 0;
                            final xq8 label = new xq8(remoteAction);
                            G81 icon;
                            // The first action, at index 0, always shows its icon; any later
                            // action shows one only when shouldShowIcon returns true.
                            if (!isPrimary && !remoteAction.shouldShowIcon()) {
                                icon = null;
                            }
                            else {
                                icon = new G81(-1261173016, new yq8(remoteAction), true);
                            }
                            No1.b(menu, label, icon, new SL4(3, remoteAction), 6);
                        }
                    }
                    else if (item instanceof Fq8) {
                        menu.a.add(i91.b);
                    }
                }
                return S19.a;
            }
            case 2: {
                // Kind 2. Gets a Glide request manager for the context and builds a Bitmap request
                // with j.k applied and the second value as its source string. It delivers results
                // through an ma0 target wrapping a Jp of kind 9 bound to the bitmap state, and
                // runs through C with BA2.a. The returned Qm3 keeps the manager and the target
                // together, so whoever holds it can reach both after the load starts.
                final Context context = (Context)this.first;
                final qd5 imageBitmapState = (qd5)this.third;
                final com.bumptech.glide.j requestManager = com.bumptech.glide.a.a(context).e.c(context);
                final Context managerContext = requestManager.b;
                final com.bumptech.glide.a glide = requestManager.a;
                final com.bumptech.glide.i request = new com.bumptech.glide.i<>(glide, requestManager, Bitmap.class, managerContext)
                        .b(com.bumptech.glide.j.k).D((String)this.second);
                final ma0 target = new ma0(new Jp(9, imageBitmapState));
                request.C(target, null, BA2.a);
                return new Qm3(requestManager, target);
            }
            case 3: {
                final Ah7 layoutResult = (Ah7)o;
                // Kind 3. Passes the full text span, 0 up to the text length, to Pa5.n, so the
                // whole text is always covered; empty text gives the span 0 to 0.
                final int length = layoutResult.f.a.a.b_4.length();
                final Ac5 paragraph = (Ac5)this.second;
                Pa5.n(paragraph, (Oh7)this.third, layoutResult, 0, length);
                return S19.a;
            }
            case 4: {
                // Kind 4. A key already present in registry b throws before anything is changed,
                // with a message such as "Key 7 was used multiple times ". Otherwise the key is
                // removed from a_4 and then registered with the entry, and the returned L37 ties
                // holder, key and entry together.
                final K37 stateHolder = (K37)this.first;
                final Object key = this.second;
                if (stateHolder.b.a(key)) {
                    throw new IllegalArgumentException("Key " + key + " was used multiple times ");
                }
                stateHolder.a_4.remove(key);
                final gd5 registry = stateHolder.b;
                final S37 entry = (S37)this.third;
                registry.m(key, entry);
                return new L37(stateHolder, key, entry);
            }
            case 5: {
                final hm4 lazyListScope = (hm4)o;
                // Kind 5. Wraps the three captured values in one Pg7 and adds it as a single G81
                // item through the scope's f.
                final Pg7 content = new Pg7((Gg7)this.first, (Pe1)this.second, (Function1)this.third);
                lazyListScope.f(new G81(1889845307, content, true));
                return S19.a;
            }
            case 6: {
                // Kind 6. Builds an ar7.c action from the context and the item and passes it to
                // the callback, which is cast to cr7 and so must be a cr7 instance, not just any
                // Function1.
                final Function1 onAction = (Function1)this.first;
                final Context context = (Context)this.second;
                final i49 urlItem = (i49)this.third;
                final ar7.c action = new ar7.c(context, urlItem);
                ((cr7)onAction).invoke(action);
                return S19.a;
            }
            case 7: {
                // Kind 7. Starts an sK7 block built from the second and third values through Fp0.c
                // on the captured Fw1 scope. The invoke argument is not read.
                Fp0.c((Fw1)this.first, null, null, new sK7((ng2)this.second, (qd5)this.third, null), 3);
                return S19.a;
            }
            case 8: {
                // Kind 8. Handles one key command for a text field. The command's ordinal is
                // mapped through a switch table, so the case numbers below are table positions,
                // not ordinals. Only cases 26 and 27 write the shared handled flag. Cases 48 and
                // 49 do nothing, and any ordinal the table does not cover throws pp5.
                final Ut8 selection = (Ut8)o;
                final P64 command = (P64)this.first;
                final WG6.a handled = (WG6.a)this.third;
                final ht8 keyInput = (ht8)this.second;
                switch (((ht8.a)null).$SwitchMap$obfuscated$P64[command.ordinal()]) {
                    case 1: {
                        keyInput.b.j(false);
                        break;
                    }
                    case 2: {
                        keyInput.b.v();
                        break;
                    }
                    case 3: {
                        keyInput.b.l();
                        break;
                    }
                    case 4: {
                        // Each of these branches resets cache e.a first and acts only when the
                        // text is non-empty. A collapsed selection calls g(). Otherwise both ends
                        // are set to Ey8.g(f) when e() is true and to Ey8.f(f) when it is false.
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (Ey8.d(selection.f)) {
                                selection.g();
                            }
                            else if (selection.e()) {
                                final int end = Ey8.g(selection.f);
                                selection.o(end, end);
                            }
                            else {
                                final int start = Ey8.f(selection.f);
                                selection.o(start, start);
                            }
                        }
                        break;
                    }
                    case 5: {
                        // Mirrors the previous case: a collapsed selection calls k(), and a
                        // non-collapsed one takes Ey8.f(f) when e() is true and Ey8.g(f)
                        // otherwise.
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (Ey8.d(selection.f)) {
                                selection.k();
                            }
                            else if (selection.e()) {
                                final int start = Ey8.f(selection.f);
                                selection.o(start, start);
                            }
                            else {
                                final int end = Ey8.g(selection.f);
                                selection.o(end, end);
                            }
                        }
                        break;
                    }
                    case 6: {
                        // Picks d() when e() is true and c() otherwise, then passes that offset as
                        // both arguments of o. When the chosen call returns null nothing moves;
                        // the repeated reset and length check inside each arm do not change the
                        // result.
                        final Dy8 cache = selection.e;
                        cache.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.d();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                            else {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.c();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 7: {
                        // Mirrors the previous case with c() and d() swapped.
                        final Dy8 cache = selection.e;
                        cache.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.c();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                            else {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.d();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 8: {
                        selection.j();
                        break;
                    }
                    case 9: {
                        selection.h();
                        break;
                    }
                    case 10: {
                        // Needs the layout input in c: with empty text or a null c nothing
                        // changes; otherwise f is called with -1 here and +1 in the next case, and
                        // its result goes to o twice.
                        if (selection.g.b_4.length() > 0) {
                            final dy8 layoutInput = selection.c;
                            if (layoutInput != null) {
                                final int offset = selection.f(layoutInput, -1);
                                selection.o(offset, offset);
                            }
                        }
                        break;
                    }
                    case 11: {
                        if (selection.g.b_4.length() > 0) {
                            final dy8 layoutInput = selection.c;
                            if (layoutInput != null) {
                                final int offset = selection.f(layoutInput, 1);
                                selection.o(offset, offset);
                            }
                        }
                        break;
                    }
                    case 12: {
                        // Same as the two cases above, but uses the layout result in i and the r
                        // method; a null i leaves the selection unchanged.
                        if (selection.g.b_4.length() > 0) {
                            final ey8 layoutResult = selection.i;
                            if (layoutResult != null) {
                                final int offset = selection.r(layoutResult, -1);
                                selection.o(offset, offset);
                            }
                        }
                        break;
                    }
                    case 13: {
                        if (selection.g.b_4.length() > 0) {
                            final ey8 layoutResult = selection.i;
                            if (layoutResult != null) {
                                final int offset = selection.r(layoutResult, 1);
                                selection.o(offset, offset);
                            }
                        }
                        break;
                    }
                    case 14: {
                        selection.m();
                        break;
                    }
                    case 15: {
                        selection.l();
                        break;
                    }
                    case 16: {
                        // Calls m() when e() is true and l() otherwise; the next case swaps the
                        // two. Empty text calls neither.
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                selection.m();
                            }
                            else {
                                selection.l();
                            }
                        }
                        break;
                    }
                    case 17: {
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                selection.l();
                            }
                            else {
                                selection.m();
                            }
                        }
                        break;
                    }
                    case 18: {
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            // Both ends go to 0 here, and to the text length in the next case: for
                            // "hello" that is o(5, 5). Empty text leaves the selection unchanged.
                            selection.o(0, 0);
                        }
                        break;
                    }
                    case 19: {
                        selection.e.a = null;
                        final Zt text = selection.g;
                        if (text.b_4.length() > 0) {
                            final int length = text.b_4.length();
                            selection.o(length, length);
                        }
                        break;
                    }
                    case 20: {
                        // Cases 20 to 25 differ only in the jo8 argument, 2 to 7. q returns either
                        // a command list, which is passed to the key input's a method, or null, in
                        // which case nothing is sent.
                        final List commands = selection.q(new jo8(2));
                        if (commands != null) {
                            keyInput.a(commands);
                        }
                        break;
                    }
                    case 21: {
                        final List commands = selection.q(new jo8(3));
                        if (commands != null) {
                            keyInput.a(commands);
                        }
                        break;
                    }
                    case 22: {
                        final List commands = selection.q(new jo8(4));
                        if (commands != null) {
                            keyInput.a(commands);
                        }
                        break;
                    }
                    case 23: {
                        final List commands = selection.q(new jo8(5));
                        if (commands != null) {
                            keyInput.a(commands);
                        }
                        break;
                    }
                    case 24: {
                        final List commands = selection.q(new jo8(6));
                        if (commands != null) {
                            keyInput.a(commands);
                        }
                        break;
                    }
                    case 25: {
                        final List commands = selection.q(new jo8(7));
                        if (commands != null) {
                            keyInput.a(commands);
                        }
                        break;
                    }
                    case 26: {
                        // When the key input's e is false, a newline is sent as a one-element list
                        // holding L51. When e is true, the callback x runs with dL3(l), and its
                        // Boolean result becomes the shared handled flag.
                        if (!keyInput.e) {
                            keyInput.a(FX0.N(new L51("\n", 1)));
                        }
                        else {
                            final xv1 onImeAction = keyInput.a.x;
                            handled.element = (Boolean)onImeAction.invoke(new dL3(keyInput.l));
                        }
                        break;
                    }
                    case 27: {
                        // Same shape for a tab: inserted as L51 when e is false, otherwise only
                        // false is recorded in the shared flag and no text is sent.
                        if (!keyInput.e) {
                            keyInput.a(FX0.N(new L51("\t", 1)));
                        }
                        else {
                            handled.element = false;
                        }
                        break;
                    }
                    case 28: {
                        selection.e.a = null;
                        final Zt text = selection.g;
                        if (text.b_4.length() > 0) {
                            // Passes 0 and the full length to o, covering the whole text: "hello"
                            // gives o(0, 5).
                            selection.o(0, text.b_4.length());
                        }
                        break;
                    }
                    case 29: {
                        // Cases 29 to 44 repeat the actions of cases 4 to 19 in the same order and
                        // then call n() in every branch, including those where empty text or a
                        // null offset changed nothing.
                        selection.g();
                        selection.n();
                        break;
                    }
                    case 30: {
                        selection.k();
                        selection.n();
                        break;
                    }
                    case 31: {
                        final Dy8 cache = selection.e;
                        cache.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.d();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                            else {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.c();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 32: {
                        final Dy8 cache = selection.e;
                        cache.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.c();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                            else {
                                cache.a = null;
                                if (selection.g.b_4.length() > 0) {
                                    final Number offset = selection.d();
                                    if (offset != null) {
                                        final int intValue = offset.intValue();
                                        selection.o(intValue, intValue);
                                    }
                                }
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 33: {
                        selection.j();
                        selection.n();
                        break;
                    }
                    case 34: {
                        selection.h();
                        selection.n();
                        break;
                    }
                    case 35: {
                        selection.m();
                        selection.n();
                        break;
                    }
                    case 36: {
                        selection.l();
                        selection.n();
                        break;
                    }
                    case 37: {
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                selection.m();
                            }
                            else {
                                selection.l();
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 38: {
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            if (selection.e()) {
                                selection.l();
                            }
                            else {
                                selection.m();
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 39: {
                        if (selection.g.b_4.length() > 0) {
                            final dy8 layoutInput = selection.c;
                            if (layoutInput != null) {
                                final int offset = selection.f(layoutInput, -1);
                                selection.o(offset, offset);
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 40: {
                        if (selection.g.b_4.length() > 0) {
                            final dy8 layoutInput = selection.c;
                            if (layoutInput != null) {
                                final int offset = selection.f(layoutInput, 1);
                                selection.o(offset, offset);
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 41: {
                        if (selection.g.b_4.length() > 0) {
                            final ey8 layoutResult = selection.i;
                            if (layoutResult != null) {
                                final int offset = selection.r(layoutResult, -1);
                                selection.o(offset, offset);
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 42: {
                        if (selection.g.b_4.length() > 0) {
                            final ey8 layoutResult = selection.i;
                            if (layoutResult != null) {
                                final int offset = selection.r(layoutResult, 1);
                                selection.o(offset, offset);
                            }
                        }
                        selection.n();
                        break;
                    }
                    case 43: {
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            selection.o(0, 0);
                        }
                        selection.n();
                        break;
                    }
                    case 44: {
                        selection.e.a = null;
                        final Zt text = selection.g;
                        if (text.b_4.length() > 0) {
                            final int length = text.b_4.length();
                            selection.o(length, length);
                        }
                        selection.n();
                        break;
                    }
                    case 45: {
                        selection.e.a = null;
                        if (selection.g.b_4.length() > 0) {
                            // the end offset is kept in the low 32 bits of the packed range
                            final int end = (int)(selection.f & 0xffffffffL);
                            // Example: a packed f of (3L << 32) | 7 gives an end of 7, so o(7, 7)
                            // is called.
                            selection.o(end, end);
                        }
                        break;
                    }
                    case 46: {
                        // Kind 8 undo. The current text value, selection and h are first recorded
                        // into history through a with a Qv8.b snapshot. Then, if the top entry b
                        // has a predecessor, b moves back to it, d drops by the top entry's text
                        // length, the top entry is pushed onto redo stack c, and the predecessor's
                        // value is passed to k. Example: stack A←B with B's text length 4 gives
                        // b=A, d−=4, c=[B], and k(A). A stack holding a single entry restores
                        // nothing.
                        final k19 history = keyInput.h;
                        if (history != null) {
                            history.a(Qv8.b(selection.h, selection.g, selection.f, 4));
                        }
                        final k19 undoHistory = keyInput.h;
                        if (undoHistory != null) {
                            Object restored = null;
                            final k19.a current = undoHistory.b;
                            if (current != null) {
                                final k19.a previous = current.a;
                                if (previous != null) {
                                    undoHistory.b = previous;
                                    undoHistory.d -= current.b.a.b_4.length();
                                    final Qv8 undone = current.b;
                                    final k19.a redoStack = undoHistory.c;
                                    undoHistory.c = new k19.a(redoStack, undone);
                                    restored = previous.b;
                                }
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored);
                            }
                        }
                        break;
                    }
                    case 47: {
                        // Redo reverses that step: the head of c is popped and pushed onto b, d
                        // grows by its text length, and its value is passed to k. An empty redo
                        // stack does nothing.
                        final k19 history = keyInput.h;
                        if (history != null) {
                            Object restored = null;
                            final k19.a redoEntry = history.c;
                            if (redoEntry != null) {
                                history.c = redoEntry.a;
                                final Qv8 redone = redoEntry.b;
                                final k19.a undoStack = history.b;
                                history.b = new k19.a(undoStack, redone);
                                final int size = history.d;
                                history.d = redone.a.b_4.length() + size;
                                restored = redoEntry.b;
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored);
                            }
                        }
                        break;
                    }
                    case 48:
                    case 49: {
                        break;
                    }
                    default: {
                        throw new pp5();
                    }
                }
                return S19.a;
            }
            case 9: {
                // Kind 9. Builds the text-field menu from Cu8, calling a() on the builder both
                // before and after the entries. Each action gets an Aq8 with its key, resource
                // label and icon only when its own condition holds, but its click wrapper is
                // created either way. Cut, Copy and Paste run their coroutine actions through Gu8
                // on the captured scope, while SelectAll pairs two vu8 actions inside Kb7.
                final oq8 menuBuilder = (oq8)o;
                menuBuilder.a();
                final Bq8 cut = Bq8.Cut;
                final Cu8 manager = (Cu8)this.first;
                final boolean canCut = manager.g();
                final Hu8 cutAction = new Hu8(manager, null);
                final Fw1 scope = (Fw1)this.second;
                final Gu8 cutLauncher = new Gu8(scope, cutAction, 0);
                final Context context = (Context)this.third;
                final Resources resources = context.getResources();
                final Kb7 cutClick = new Kb7(8, cutLauncher, null);
                final Nc5 items = menuBuilder.a;
                if (canCut) {
                    final Object key = cut.b();
                    final String label = cut.c(resources);
                    final int icon = cut.a();
                    items.g(new Aq8(key, label, icon, cutClick));
                }
                final Bq8 copy = Bq8.Copy;
                // Copy is offered only when the selection b of t() is not collapsed and f is not a
                // BN5.
                final boolean canCopy = !Ey8.d(manager.t().b) && !(manager.f instanceof BN5);
                final Iu8 copyAction = new Iu8(manager, null);
                final Gu8 copyLauncher = new Gu8(scope, copyAction, 0);
                final Resources copyResources = context.getResources();
                final Kb7 copyClick = new Kb7(8, copyLauncher, null);
                if (canCopy) {
                    final Object key = copy.b();
                    final String label = copy.c(copyResources);
                    final int icon = copy.a();
                    items.g(new Aq8(key, label, icon, copyClick));
                }
                final Bq8 paste = Bq8.Paste;
                final boolean canPaste = manager.h();
                final Ju8 pasteAction = new Ju8(manager, null);
                final Gu8 pasteLauncher = new Gu8(scope, pasteAction, 0);
                final Resources pasteResources = context.getResources();
                final Kb7 pasteClick = new Kb7(8, pasteLauncher, null);
                if (canPaste) {
                    final Object key = paste.b();
                    final String label = paste.c(pasteResources);
                    final int icon = paste.a();
                    items.g(new Aq8(key, label, icon, pasteClick));
                }
                final Bq8 selectAll = Bq8.SelectAll;
                final boolean canSelectAll = manager.i();
                final vu8 afterSelectAll = new vu8(manager, 6);
                final vu8 selectAllAction = new vu8(manager, 7);
                final Resources selectAllResources = context.getResources();
                final Kb7 selectAllClick = new Kb7(8, selectAllAction, afterSelectAll);
                if (canSelectAll) {
                    final Object key = selectAll.b();
                    final String label = selectAll.c(selectAllResources);
                    final int icon = selectAll.a();
                    items.g(new Aq8(key, label, icon, selectAllClick));
                }
                // As with the other Autofill entry, it is added only on API 26 and above.
                if (Build.VERSION.SDK_INT >= 26) {
                    final Bq8 autofill = Bq8.Autofill;
                    final boolean canAutofill = manager.f();
                    final vu8 autofillAction = new vu8(manager, 8);
                    final Resources autofillResources = context.getResources();
                    final Kb7 autofillClick = new Kb7(8, autofillAction, null);
                    if (canAutofill) {
                        final Object key = autofill.b();
                        final String label = autofill.c(autofillResources);
                        final int icon = autofill.a();
                        items.g(new Aq8(key, label, icon, autofillClick));
                    }
                }
                menuBuilder.a();
                return S19.a;
            }
            case 10: {
                // Kind 10. Same shape as kind 9 but for Ru8: each click is a VE6 that also gets
                // the manager and an Sz8 value. Every entry uses Sz8.None except SelectAll, which
                // uses Sz8.Selection, and the Gu8 wrappers use mode 1 rather than 0.
                final oq8 menuBuilder = (oq8)o;
                menuBuilder.a();
                final Bq8 cut = Bq8.Cut;
                final Ru8 manager = (Ru8)this.first;
                final boolean canCut = manager.e();
                final vv8 cutAction = new vv8(manager, null);
                final Fw1 scope = (Fw1)this.second;
                final Gu8 cutLauncher = new Gu8(scope, cutAction, 1);
                final Sz8 none = Sz8.None;
                final Context context = (Context)this.third;
                final Resources resources = context.getResources();
                final VE6 cutClick = new VE6(cutLauncher, null, manager, none, 12);
                final Nc5 items = menuBuilder.a;
                if (canCut) {
                    final Object key = cut.b();
                    final String label = cut.c(resources);
                    final int icon = cut.a();
                    items.g(new Aq8(key, label, icon, cutClick));
                }
                final Bq8 copy = Bq8.Copy;
                final boolean canCopy = manager.d();
                final wv8 copyAction = new wv8(manager, null);
                final Gu8 copyLauncher = new Gu8(scope, copyAction, 1);
                final Resources copyResources = context.getResources();
                final VE6 copyClick = new VE6(copyLauncher, null, manager, none, 12);
                if (canCopy) {
                    final Object key = copy.b();
                    final String label = copy.c(copyResources);
                    final int icon = copy.a();
                    items.g(new Aq8(key, label, icon, copyClick));
                }
                final Bq8 paste = Bq8.Paste;
                final boolean canPaste = manager.f();
                final xv8 pasteAction = new xv8(manager, null);
                final Gu8 pasteLauncher = new Gu8(scope, pasteAction, 1);
                final Resources pasteResources = context.getResources();
                final VE6 pasteClick = new VE6(pasteLauncher, null, manager, none, 12);
                if (canPaste) {
                    final Object key = paste.b();
                    final String label = paste.c(pasteResources);
                    final int icon = paste.a();
                    items.g(new Aq8(key, label, icon, pasteClick));
                }
                final Bq8 selectAll = Bq8.SelectAll;
                final boolean canSelectAll = manager.g();
                final Sz8 selectionState = Sz8.Selection;
                final C20 afterSelectAll = new C20(manager, 7);
                final C20 selectAllAction = new C20(manager, 8);
                final Resources selectAllResources = context.getResources();
                final VE6 selectAllClick = new VE6(selectAllAction, afterSelectAll, manager, selectionState, 12);
                if (canSelectAll) {
                    final Object key = selectAll.b();
                    final String label = selectAll.c(selectAllResources);
                    final int icon = selectAll.a();
                    items.g(new Aq8(key, label, icon, selectAllClick));
                }
                if (Build.VERSION.SDK_INT >= 26) {
                    final Bq8 autofill = Bq8.Autofill;
                    final boolean canAutofill = manager.c();
                    final C20 autofillAction = new C20(manager, 9);
                    final Resources autofillResources = context.getResources();
                    final VE6 autofillClick = new VE6(autofillAction, null, manager, none, 12);
                    if (canAutofill) {
                        final Object key = autofill.b();
                        final String label = autofill.c(autofillResources);
                        final int icon = autofill.a();
                        items.g(new Aq8(key, label, icon, autofillClick));
                    }
                }
                menuBuilder.a();
                return S19.a;
            }
            case 11: {
                // Kind 11. Merges the link's styles according to the interaction bits of e(): the
                // a style always, b under bit 1, c under bit 2 and d under bit 4. Each style is
                // layered onto the previous ones with gT7.c. With bits 3 the result is
                // a.c(b).c(c); with no bits set it is a.c(null).c(null).c(null), or null if the
                // link has no styles.
                final Yp8 builder = (Yp8)o;
                final Zt.e range = (Zt.e)this.second;
                final Object link = range.a;
                final oy8 styles = ((At4)link).b();
                gT7 baseStyle;
                if (styles != null) {
                    baseStyle = styles.a;
                }
                else {
                    baseStyle = null;
                }
                final mc5 interactionState = ((cu4)this.third).b;
                oy8 focusedStyles;
                gT7 focusedStyle;
                if ((((OP7)interactionState).e() & 1) != 0 && (focusedStyles = ((At4)link).b()) != null) {
                    focusedStyle = focusedStyles.b;
                }
                else {
                    focusedStyle = null;
                }
                if (baseStyle != null) {
                    // A null base leaves the bit-1 style as the chain's start; a non-null base
                    // calls c even when that style is null.
                    focusedStyle = baseStyle.c(focusedStyle);
                }
                oy8 hoveredStyles;
                gT7 hoveredStyle;
                if ((((OP7)interactionState).e() & 2) != 0 && (hoveredStyles = ((At4)link).b()) != null) {
                    hoveredStyle = hoveredStyles.c;
                }
                else {
                    hoveredStyle = null;
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.c(hoveredStyle);
                }
                gT7 pressedStyle = null;
                if ((4 & ((OP7)interactionState).e()) != 0) {
                    final oy8 pressedStyles = ((At4)link).b();
                    if (pressedStyles != null) {
                        pressedStyle = pressedStyles.d;
                    }
                }
                // Passed to the kind 26 instance together with a fresh false flag and the link's
                // own range; that instance is used to map the builder's ranges, and the result
                // replaces builder.b.
                final Object mergedStyle = hoveredStyle != null ? hoveredStyle.c(pressedStyle) : pressedStyle;
                final WG6.a matched = new WG6.a();
                final LambdaDispatcher8 replaceStyle = new LambdaDispatcher8(26, matched, range, mergedStyle);
                builder.b = builder.a.b(replaceStyle);
                return S19.a;
            }
            case 12: {
                final float delta = (Float)o;
                // Kind 12. The delta is applied to the first value through i before the eb9 block
                // is launched on the scope, so the synchronous update is already done when the
                // block starts.
                final fc5 dragY = (fc5)this.first;
                final Fw1 scope = (Fw1)this.second;
                final je8 state = (je8)this.third;
                dragY.i(delta);
                Fp0.c(scope, null, null, new eb9(delta, state, null), 3);
                return S19.a;
            }
            case 13: {
                final xp1 continuation = (xp1)o;
                // Kinds 13 to 15 pass the captured values and the invoke argument straight to the
                // named call and return whatever it returns, unchanged.
                return MP.u((wQ)this.first, (String)this.second, (Function1)this.third, continuation);
            }
            case 14: {
                final xp1 continuation = (xp1)o;
                return MP.h((wQ)this.first, (List)this.second, (oi3)this.third, continuation);
            }
            case 15: {
                final xp1 continuation = (xp1)o;
                return wQ.B((wQ)this.first, (String)this.second, (Set)this.third, continuation);
            }
            case 16: {
                final Qv8 value = (Qv8)o;
                ((qd5)this.second).setValue(value);
                // Kind 16. The new value is stored in the second state first, and the old string
                // in the third state is compared with the new text before being overwritten. The
                // first callback runs only when the text changed, so a value that only moves the
                // selection over the same "abc" calls nothing.
                final qd5 textState = (qd5)this.third;
                final boolean unchanged = fW3.c((String)textState.getValue(), value.a.b_4);
                final Zt text = value.a;
                textState.setValue(text.b_4);
                if (!unchanged) {
                    ((Function1)this.first).invoke(text.b_4);
                }
                return S19.a;
            }
            case 17: {
                final float delta = (Float)o;
                // Kind 17. q gives the sign: the delta is scaled by it, converted through j and g,
                // and dispatched through the scope's b with source Aj5.b. The consumed amount is
                // converted back and multiplied by the same sign.
                final yn1 scrollState = (yn1)this.first;
                float direction;
                if (scrollState.q) {
                    direction = 1.0F;
                }
                else {
                    direction = -1.0F;
                }
                final ac7 scrollable = scrollState.p;
                final long scrollOffset = scrollable.g(scrollable.j(direction * delta));
                final int source = Aj5.b;
                final float consumed = scrollable.i(scrollable.g(((zj5)this.third).b(source, scrollOffset))) * direction;
                // Partial consumption cancels the animation through the second value's a. Example:
                // delta 10 with 6 consumed builds the message ending "(6.0 < 10.0)".
                if (Math.abs(consumed) < Math.abs(delta)) {
                    final CancellationException cancellation = Tz2.a("Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ')', null);
                    ((XZ3)this.second).a(cancellation);
                }
                return S19.a;
            }
            case 18: {
                // Kind 18. Draws nothing when the layout result is null. Otherwise one highlight
                // is drawn, checked in order: a non-collapsed selection in the highlight color,
                // then a non-collapsed deletion preview in a faded text color, then the range b of
                // the second value. After any highlight, yy8.a is called with the canvas and
                // layout input.
                final Hg2 drawScope = (Hg2)o;
                final up4 state = (up4)this.first;
                final ey8 layoutResult = state.d();
                if (layoutResult != null) {
                    final qC0 canvas = drawScope.x1().a();
                    final long selection = ((Ey8)((RP7)state.A).getValue()).a;
                    final long deletionPreview = ((Ey8)((RP7)state.B).getValue()).a;
                    final long highlightColor = state.z;
                    final boolean collapsed = Ey8.d(selection);
                    final androidx.compose.ui.graphics.b paint = state.y;
                    final Nw5 path = (Nw5)this.third;
                    final dy8 layoutInput = layoutResult.a;
                    if (!collapsed) {
                        paint.i(highlightColor);
                        ((js8.a)null).a(canvas, selection, path, layoutInput, paint);
                    }
                    else if (!Ey8.d(deletionPreview)) {
                        final long textColor = layoutInput.a.b.b();
                        final aY0 color = new aY0(textColor);
                        long baseColor;
                        // 16L marks an unspecified color
                        if (textColor != 16L) {
                            baseColor = color.a;
                        }
                        else {
                            baseColor = aY0.c;
                        }
                        // The base color's aY0.d value is scaled to 20 percent: a value of 1.0
                        // becomes 0.2, which is passed to aY0.b.
                        paint.i(aY0.b(baseColor, aY0.d(baseColor) * 0.2F, 14));
                        ((js8.a)null).a(canvas, deletionPreview, path, layoutInput, paint);
                    }
                    else {
                        final Qv8 value = (Qv8)this.second;
                        if (!Ey8.d(value.b)) {
                            paint.i(highlightColor);
                            ((js8.a)null).a(canvas, value.b, path, layoutInput, paint);
                        }
                    }
                    yy8.a(canvas, layoutInput);
                }
                return S19.a;
            }
            case 19:
                return onDragStopped(o);
            case 20:
                return applySheetSemantics(o);
            case 21:
                return createHtmlWebView(o);
            case 22:
                return observeLifecycle(o);
            case 23:
                return applyClearedSemantics(o);
            case 24:
                return applyGraphicsLayer(o);
            case 25:
                return handlePermissionResult(o);
            case 26:
                return replaceRangeStyle(o);
            case 27:
                return applyEditCommands(o);
            case 28:
                return addTextContextMenuItems(o);
            default: {
                // Default branch. The first callback always runs. The rest runs only when both d
                // and e of the manager are true: the third callback is called, C(true) only if the
                // text has content, D(Sz8.None), then z with the position's offset converted
                // through the manager's mapping b.
                final Hw5 position = (Hw5)o;
                ((Function0)this.first).invoke();
                final Ru8 manager = (Ru8)this.second;
                if (manager.d && manager.e) {
                    ((Ar8)this.third).invoke();
                    if (manager.a_4.d().c.length() > 0) {
                        manager.C(true);
                    }
                    manager.D(Sz8.None);
                    final long offset = position.a;
                    final gy8 offsetMapping = manager.b;
                    manager.z(hy8.b(offsetMapping, offsetMapping.a(offset)));
                }
                return S19.a;
            }
        }
    }

    /**
     * Sets up kind 0: the badge goes in first, the anchor in second and the measure scope in
     * third, the slots that branch reads.
     */
    public LambdaDispatcher8(final androidx.compose.ui.layout.e0 badge, final androidx.compose.ui.layout.M measureScope, final androidx.compose.ui.layout.e0 anchor) {
        this.kind = 0;
        this.first = badge;
        this.third = measureScope;
        this.second = anchor;
    }

    /**
     * Sets up kind 17: the scroll state goes in first, the continuation in second and the scroll
     * scope in third.
     */
    public LambdaDispatcher8(final yn1 scrollState, final l39 animation, final XZ3 continuation, final zj5 scrollScope) {
        this.kind = 17;
        this.first = scrollState;
        this.second = continuation;
        this.third = scrollScope;
    }
}
