/*
 * Applies style objects to Android views: shaped or plain-colour backgrounds with border padding,
 * text appearance, lightweight markup with styled links, ripple drawables and keyboard hiding. The
 * background methods convert dp with dpToPx. They build colour lists that give a disabledColor
 * variant for the negative state set and the base colour by default. They place any supplied
 * drawable beneath the new one. bindTextStyle calls applyTextAppearance first, then turns the
 * label text into spans through HTML. blendColor underlies the disabled colours, scaling the
 * overlay's alpha before compositing.
 */
package obfuscated;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import de.talvovio.meincongstar.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@Keep2
public final class ViewStyles {
    private ViewStyles() {
    }

    /**
     * Shrinks the view's padding by the inset border width, then applies the style's border and
     * colour through applyBackgroundStyle.
     */
    public static void applyBackgroundWithInsets(View view, Drawable drawable, BackgroundStyle inset, BackgroundStyle style) {

        if (inset != null) {
            BorderStyle insetBorder = inset.border;
            if (insetBorder != null) {
                Integer borderWidth = insetBorder.borderWidth;
                if (borderWidth != null) {

                    // The value is negated so the padding shrinks. If inset and style share a
                    // border width, this cancels the padding applyBackgroundStyle adds, since both
                    // pass through dpToPx: for example, -4 here and +4 there.
                    int dpToPx = -dpToPx(view.getContext(), borderWidth);

                    view.setPadding(view.getPaddingLeft() + dpToPx, view.getPaddingTop() + dpToPx,
                            view.getPaddingRight() + dpToPx, view.getPaddingBottom() + dpToPx);
                }
            }
        }

        // style must be non-null, because its fields are read without a check.
        ViewStyles.applyBackgroundStyle(view, drawable, style.border, style.color);
    }

    /**
     * With a border, builds a rounded StyledShapeDrawable that has stroke and fill colour lists,
     * then pads the view by the stroke width. Without a border, sets a plain ColorDrawable when a
     * background colour exists. With neither, the background is left untouched.
     */
    public static void applyBackgroundStyle(View view, Drawable drawable, BorderStyle border,
                                            ColorValue background) {
        Context context = view.getContext();
        if (border != null) {
            float cornerRadius;
            if (border.cornerRadius == null) {
                cornerRadius = 0.0f;
            }
            else {
                cornerRadius = dpToPx(context, border.cornerRadius);
            }
            // All four corners get the same CornerShapes.create(0) shape, and a corner size is set
            // only when cornerSizeOf returns something other than -1.
            ShapeAppearance.Builder builder = new ShapeAppearance.Builder();
            CornerShape corner = CornerShapes.create(0);
            builder.topLeftCorner = corner;
            float topLeftSize = ShapeAppearance.Builder.cornerSizeOf(corner);
            if (topLeftSize != -1.0f) {
                builder.setTopLeftCornerSize(topLeftSize);
            }
            builder.topRightCorner = corner;
            float topRightSize = ShapeAppearance.Builder.cornerSizeOf(corner);
            if (topRightSize != -1.0f) {
                builder.setTopRightCornerSize(topRightSize);
            }
            builder.bottomRightCorner = corner;
            float bottomRightSize = ShapeAppearance.Builder.cornerSizeOf(corner);
            if (bottomRightSize != -1.0f) {
                builder.setBottomRightCornerSize(bottomRightSize);
            }
            builder.bottomLeftCorner = corner;
            float bottomLeftSize = ShapeAppearance.Builder.cornerSizeOf(corner);
            if (bottomLeftSize != -1.0f) {
                builder.setBottomLeftCornerSize(bottomLeftSize);
            }
            // This call comes after the per-corner setters, so its cornerRadius is applied last.
            builder.setAllCornerSizes(cornerRadius);
            StyledShapeDrawable shapeDrawable = new StyledShapeDrawable(builder.build());
            Drawable drawable2 = shapeDrawable;
            // A ClipPathView also clips its content to the same radius as the background.
            if ((view instanceof ClipPathView)) {
                ((ClipPathView) view).setClipPathBorderRadius(cornerRadius);
            }
            int padding;
            // The stroke width is written straight into drawableState, so invalidateSelf is needed
            // to redraw with it.
            if (border.borderWidth != null) {
                float strokeWidth = dpToPx(context, border.borderWidth);
                shapeDrawable.drawableState.strokeWidth = strokeWidth;
                shapeDrawable.invalidateSelf();
                // The width is truncated for padding: for example, a stroke of 3.7 adds 3 to each
                // side.
                padding = (int) strokeWidth;
            }
            else {
                // -1 marks that no border width was given, so padding is skipped below; a width of
                // 0 still passes the check and adds 0.
                padding = -1;
            }
            ColorValue borderColor = border.borderColor;
            // The stroke colour list maps the negative state set to disabledColor(strokeColor) and
            // all other states to strokeColor; with no border colour, the stroke colour is not
            // set.
            if (borderColor != null) {
                int strokeColor = borderColor.resolve(context);
                ColorStateListBuilder strokeColors = new ColorStateListBuilder();
                int disabledStroke = disabledColor(strokeColor);
                strokeColors.addState(new int[]{-16842910}, disabledStroke);
                strokeColors.setDefaultColor(strokeColor);
                shapeDrawable.setStrokeColor(strokeColors.build());
            }
            // With no background, the fill still gets a state list built from colour 0.
            int fillColor = 0;
            if (background != null) {
                fillColor = background.resolve(context);
            }
            ColorStateListBuilder fillColors = new ColorStateListBuilder();
            fillColors.addState(new int[]{-16842910}, disabledColor(fillColor));
            fillColors.setDefaultColor(fillColor);
            shapeDrawable.setFillColor(fillColors.build());
            // A supplied drawable becomes the lower layer, and the new shape is drawn over it.
            view.setBackground(drawable != null ? new LayerDrawable(new Drawable[]{drawable, drawable2}) : drawable2);
            // Padding is added to the current values, so calling this twice on a view adds the
            // stroke padding twice.
            if (padding > -1) {
                view.setPadding(view.getPaddingLeft() + padding, view.getPaddingTop() + padding,
                        view.getPaddingRight() + padding, view.getPaddingBottom() + padding);
            }
        }
        else if (background != null) {
            // This is the path with no border: the background colour alone, still layered over any
            // supplied drawable.
            Drawable colorDrawable = new ColorDrawable(background.resolve(context));
            view.setBackground(drawable != null ? new LayerDrawable(new Drawable[]{drawable, colorDrawable}) : colorDrawable);
        }
    }

    /**
     * Styles a TextView from vc.content, which must be a LabelStyle. It appends a spacing
     * character, then either sets the text as it is or converts inline markup into HTML spans. In
     * the HTML path, link spans are restyled with the link colour and underline setting.
     */
    public static void bindTextStyle(TextView textView, ViewFactory vc, String s) {
        boolean anyMatch;
        boolean contains;
        boolean contains2;
        Integer valueOf;
        LinkAppearance appearance;
        LinkAppearance.State state;
        List list;
        ColorValue linkColor;
        SpannableString spannableString = null;
        TextAppearanceSpec textAppearance = ((LabelStyle) vc.content).appearance;
        // The text appearance is applied before the text is set, whichever path follows.
        applyTextAppearance(textView, textAppearance);
        FontRegistry fonts = FontRegistry.getInstance(textView.getContext());
        // anyMatch becomes true at the first family missing from the registry's known fonts; an
        // empty family list leaves it false.
        Iterator it = textAppearance.fontFamilies.iterator();
        while (true) {
            if (!it.hasNext()) {
                anyMatch = false;
                break;
            }
            String family = (String) it.next();
            if (!fonts.knownFonts.contains(family)) {
                anyMatch = true;
                break;
            }
        }
        FontStyle italic = FontStyle.ITALIC;
        contains = textAppearance.styles.contains(italic);
        // A no-break space when a font is unknown and the text is italic, a narrow one when only one applies
        if (anyMatch && contains) {
            s = BindingHelper.append(s, "\u00A0");
        }
        else if (anyMatch || contains) {
            s = BindingHelper.append(s, "\u202F");
        }
        Context context2 = textView.getContext();
        LinkStyle linkStyle = ((LabelStyle) vc.content).linkStyle;
        // When plainText is true, the text with its appended space is set as it is, and markup and
        // link styling are skipped.
        if (linkStyle != null) {
            Boolean plainText = linkStyle.plainText;
            if (plainText != null && plainText) {
                textView.setText(s);
                return;
            }
        }

        // Links are underlined only when the link appearance's state styles include UNDERLINE; any
        // missing level gives false.
        if (linkStyle != null && (appearance = linkStyle.appearance) != null && (state = appearance.state) != null
                && (list = state.styles) != null) {
            contains2 = list.contains(FontStyle.UNDERLINE);
        }
        else {
            contains2 = false;
        }
        Intrinsics.checkNotNullParameter(context2, "context");
        // valueOf stays null when no link colour is set along the chain, and it is passed to the
        // link spans as null.
        if (linkStyle != null && (appearance = linkStyle.appearance) != null && (state = appearance.state) != null
                && (linkColor = state.color) != null) {
            valueOf = linkColor.resolve(context2);
        }
        else {
            valueOf = null;
        }
        TextRegex linkPattern = MarkupPatterns.link;
        Intrinsics.checkNotNullParameter(s, "<this>");
        // htmlEncode runs first, so markup characters already in s are escaped. Real newlines and
        // the two-character sequence backslash-n both become line breaks.
        String encoded = TextUtil.replace(TextUtil.replace(TextUtils.htmlEncode(s), "\n", "<br>"), "\\n", "<br>");
        // The patterns run in a fixed order: links, both bold-italic forms, bold, italic, then
        // strikethrough. Each step works on the previous step's output, so the combined forms are
        // matched before the single ones.
        String withLinks = MarkupPatterns.link.replaceAll(encoded, "<a href=\"$2\">$1</a>");
        String withBoldItalic = MarkupPatterns.boldItalic.replaceAll(withLinks, "<b><i>$1</i></b>");
        String withBoldItalicAlt = MarkupPatterns.boldItalicAlt.replaceAll(withBoldItalic, "<b><i>$1</i></b>");
        String withBold = MarkupPatterns.bold.replaceAll(withBoldItalicAlt, "<b>$1</b>");
        String withBoldAlt = MarkupPatterns.boldAlt.replaceAll(withBold, "<b>$1</b>");
        String withItalic = MarkupPatterns.italic.replaceAll(withBoldAlt, "<i>$1</i>");
        String withItalicAlt = MarkupPatterns.italicAlt.replaceAll(withItalic, "<i>$1</i>");
        CharSequence html = Html.fromHtml(MarkupPatterns.strikethrough.replaceAll(withItalicAlt, "<s>$1</s>"));
        TextRegex autoLinkPattern = AutoLinks.primaryPattern;

        textView.setMovementMethod(LinkMovement.getInstance());
        // The movement method is set even when the HTML is empty; in that case spannableString
        // stays null and the text is cleared.
        if (html != null && html.length() != 0) {
            SpannableString spannableString2 = SpannableString.valueOf(html);
            Boolean underline = contains2;
            // Each URLSpan from fromHtml is replaced by a LinkSpan with the same URL, colour and
            // underline setting.
            URLSpan[] uRLSpanArr = spannableString2.getSpans(0, spannableString2.length(), URLSpan.class);
            if (uRLSpanArr == null) {
                uRLSpanArr = new URLSpan[0];
            }
            int n2 = uRLSpanArr.length;
            for (int i = 0; i < n2; ++i) {
                URLSpan uRLSpan = uRLSpanArr[i];
                String url = uRLSpan.getURL();
                Intrinsics.checkNotNullExpressionValue(url, "getURL(...)");
                LinkSpan linkSpan = new LinkSpan(valueOf, underline, url);
                // The new span keeps the old span's start, end and flags, so the linked range and
                // its behaviour at the edges do not change.
                spannableString2.setSpan(linkSpan, spannableString2.getSpanStart(uRLSpan),
                        spannableString2.getSpanEnd(uRLSpan), spannableString2.getSpanFlags(uRLSpan));
                spannableString2.removeSpan(uRLSpan);
            }

            Boolean underline2 = contains2;
            // Both auto-link passes run after the markup links, on the same spannable, with the
            // same colour and underline.
            AutoLinks.apply(spannableString2, AutoLinks.primaryPattern, underline2, valueOf, PrimaryLinkFactory.INSTANCE);
            AutoLinks.apply(spannableString2, AutoLinks.secondaryPattern, underline2, valueOf, SecondaryLinkFactory.INSTANCE);
            spannableString = spannableString2;
        }
        textView.setText(spannableString);
    }

    /**
     * Sets size, a text colour list, typeface style bits, paint flags, gravity and the first
     * resolvable font family from a TextAppearanceSpec.
     */
    public static void applyTextAppearance(TextView view, TextAppearanceSpec b) {
        Context context = view.getContext();

        view.setTextSize(b.textSize);
        int c = b.color.resolve(context);
        int i4 = 0;
        // The disabled colour is c with its alpha scaled by 0.38 and composited over 0; for
        // example, alpha 255 becomes 97.
        int disabled = blendColor(0, c, 0.38f);
        ColorStateListBuilder s = new ColorStateListBuilder();
        s.addState(new int[]{-16842910}, disabled);
        s.setDefaultColor(c);
        view.setTextColor(s.build());
        // Paint flags start at 129; a style with ordinal 2 switches them to 137.
        int i5 = 129;
        // Ordinals 0 and 1 set bits 1 and 2 of the style passed to setTypeface, so having both
        // gives 3; other ordinals leave the style bits unchanged.
        for (FontStyle style : (ArrayList<FontStyle>) b.styles) {
            int ordinal = style.ordinal();
            if (ordinal == 0) {
                i4 |= 1;
            }
            else if (ordinal == 1) {
                i4 |= 2;
            }
            else if (ordinal != 2) {
            }
            else {
                i5 = 137;
            }
        }
        // Alignment ordinals 0, 1 and 2 each pick a gravity value; any other ordinal keeps the
        // view's current gravity.
        int ordinal2 = b.alignment.ordinal();
        if (ordinal2 == 0) {
            view.setGravity(8388627);
        }
        else if (ordinal2 == 1) {
            view.setGravity(8388629);
        }
        else if (ordinal2 != 2) {
        }
        else {
            view.setGravity(17);
        }
        Context context1 = view.getContext();
        // Blank names are skipped, and the first family the registry resolves to a Typeface wins;
        // the result is null if none resolve.
        Iterator iterator = b.fontFamilies.iterator();
        Typeface typeface;
        while (true) {
            if (!iterator.hasNext()) {
                typeface = null;
                break;
            }
            String family = (String) iterator.next();
            if (TextChecks.isBlank(family)) {
                continue;
            }
            typeface = FontRegistry.getInstance(context1).getTypeface(family);
            if (typeface != null) {
                break;
            }
        }

        // A null typeface is passed along with the style bits, so the view keeps a styled default
        // face.
        view.setTypeface(typeface, i4);
        // setPaintFlags replaces all paint flags rather than adding to them.
        view.setPaintFlags(i5);
    }

    /**
     * Builds a two-colour list: the checked-and-not-enabled and the not-checked-and-not-enabled
     * sets get disabledColor of n and n2, the checked set gets n, and every other state gets n2.
     */
    public static ColorStateList createTextColorStateList(int n, int n2) {
        ColorStateListBuilder s3 = new ColorStateListBuilder();
        int e = ViewStyles.disabledColor(n);
        s3.addState(new int[]{16842912, -16842910}, e);
        int e2 = ViewStyles.disabledColor(n2);
        s3.addState(new int[]{-16842912, -16842910}, e2);
        s3.addState(new int[]{16842912}, n);
        s3.setDefaultColor(n2);
        return s3.build();
    }

    /**
     * Composites -1, whose alpha is 255, scaled to 97 over n.
     */
    public static int disabledColor(int n) {
        return ViewStyles.blendColor(n, -1, 0.38f);
    }

    /**
     * applyDimension with unit code 1 returns a float, which is truncated; for example, 4.5
     * becomes 4.
     */
    public static int dpToPx(Context context, int n) {
        return (int) TypedValue.applyDimension(1, n, context.getResources().getDisplayMetrics());
    }

    /**
     * Hides the soft keyboard for the view's window; does nothing if the input method service is
     * unavailable.
     */
    public static void hideKeyboard(View view) {
        Context context = view.getContext();

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");

        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds a RippleDrawable whose mask is a rounded rectangle of radius n in dp, where null
     * means 0, coloured from the theme's colorControlHighlight.
     */
    public static RippleDrawable createRippleDrawable(Context context, Integer n) {

        int intValue;
        if (n != null) {
            intValue = n.intValue();
        }
        else {
            intValue = 0;
        }
        float radius = Dimensions.dpToPx(context, intValue);
        // A RoundRectShape takes eight values, an x and y radius for each of the four corners, so
        // every corner gets the same radius.
        final float[] array = new float[8];
        Arrays.fill(array, radius);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(array, null, null));
        // Colour 0 is the fallback when the theme attribute does not resolve.
        ColorStateList valueOf = ColorStateList.valueOf(0);

        TypedValue highlight = ThemeAttrs.resolve(context, R.attr.colorControlHighlight);
        ColorStateList highlightColors;

        // A resource reference is loaded as a colour list; otherwise the attribute's raw data is
        // used as a single colour.
        if (highlight != null) {

            int resourceId = highlight.resourceId;
            if (resourceId != 0) {

                Resources resources = context.getResources();

                highlightColors = ColorLists.get(resourceId, context.getTheme(), resources);
            }
            else {

                highlightColors = ColorStateList.valueOf(highlight.data);
            }
        }
        else {
            highlightColors = null;
        }

        if (highlightColors != null) {
            valueOf = highlightColors;
        }

        // The content is null and the shape serves only as the ripple's mask.
        return new RippleDrawable(valueOf, null, shapeDrawable);
    }

    /**
     * The overlay's alpha is multiplied by opacity and rounded before compositing over base; for
     * example, alpha 200 at 0.38 gives 76.
     */
    public static int blendColor(int base, int overlay, float opacity) {

        return ColorMath.compositeColors(ColorMath.setAlpha(overlay, Math.round(Color.alpha(overlay) * opacity)), base);
    }
}
