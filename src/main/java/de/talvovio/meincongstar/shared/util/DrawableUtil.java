package de.talvovio.meincongstar.shared.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.text.style.ImageSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import de.talvovio.meincongstar.R;

/**
 * Various utility methods for {@link android.graphics.drawable.Drawable}s and its related
 * classes.
 */
public class DrawableUtil {

    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private DrawableUtil() {
    }

	/**
	 * Loads a drawable resource using the theme of the given context.
	 */
	public static Drawable getDrawable2(Context context, int resId) {
		Resources resources = context.getResources();
		return ResourcesCompat.getDrawable(resources, resId, context.getTheme());
	}

	/**
	 * Tints by scaling each colour channel by the tint's channel over 255, so white becomes the
	 * tint and black stays black; alpha is kept.
	 */
	public static Drawable withColorTint(
			Drawable drawable, @ColorInt int tintColor) {

		// mutate() keeps the filter from reaching other drawables that share the same constant
		// state; the returned drawable is the same object.
		Drawable copy = drawable.mutate();

		// For tint 0xFF336699 the scales are 0.2, 0.4 and 0.6.
		float scaleR = Color.red(tintColor) / 255f;
		float scaleG = Color.green(tintColor) / 255f;
		float scaleB = Color.blue(tintColor) / 255f;

		// we have just R G B no alpha
		ColorMatrix matrix = new ColorMatrix();
		matrix.setScale(scaleR, scaleG, scaleB, 1f);

		// Nine-patch drawables are tinted through DrawableCompat from API 24 on
		if(copy instanceof android.graphics.drawable.NinePatchDrawable) {
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
				DrawableCompat.setTint(copy, tintColor);
				DrawableCompat.setTintMode(copy, PorterDuff.Mode.MULTIPLY);
			} else {
				copy.setColorFilter(new ColorMatrixColorFilter(matrix));
			}
		} else {
			copy.setColorFilter(new ColorMatrixColorFilter(matrix));
		}

		return copy;
	}

	/**
	 * Checked state uses the given colour for the thumb and that colour at 30% alpha for the
	 * track; unchecked uses the inactive resource colours.
	 */
	public static void tintSwitch(@ColorInt int color, SwitchCompat switchui) {
		// A negative attribute matches when the state is absent, so the order here must match the
		// order of the colour arrays.
		int[][] states = new int[][] {
				new int[] { -android.R.attr.state_checked }, // unchecked
				new int[] {  android.R.attr.state_checked }  // checked
		};

		Context context = switchui.getContext();
		// Toggle
		int[] toggleTint = new int[]{
				ContextCompat.getColor(context, R.color.switch_thumb_inactive),
				color
		};
		// Track

		int[] trackTint = new int[] {
				// tint for unchecked track
				ContextCompat.getColor(context, R.color.switch_track_inactive),
				// with 30% alpha for checked
				withAlpha(color, 0.3f)
		};

		// The wrapped drawables are tinted but never set back on the switch; whether the switch
		// picks up the tint depends on wrap returning the same instance.
		Drawable toggle = DrawableCompat.wrap(switchui.getThumbDrawable());
		Drawable track = DrawableCompat.wrap(switchui.getTrackDrawable());

		DrawableCompat.setTintList(toggle, new ColorStateList(states, toggleTint));
		DrawableCompat.setTintList(track, new ColorStateList(states, trackTint));
	}

	/**
	 * Scales only the alpha byte and keeps RGB; for an opaque colour and factor 0.3, alpha becomes
	 * round(255 * 0.3) = 77.
	 */
	public static int withAlpha(@ColorInt int color, float alphaFactor) {
		// The factor is not clamped: above 1 the shifted alpha can exceed 255 and spill into the
		// sign bit.
		return color & 0x00FFFFFF | (Math.round(Color.alpha(color) * alphaFactor) << 24);
	}

	/**
	 * Renders at the current bounds, or at the intrinsic size when the bounds are empty; a
	 * drawable with no intrinsic size (-1) makes createBitmap throw.
	 */
	public static Bitmap toBitmap(Drawable drawable) {
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			drawable = DrawableCompat.wrap(drawable).mutate();
		}

		Rect bounds = drawable.getBounds();
		Bitmap bitmap = Bitmap.createBitmap(
			bounds.width() > 0 ? bounds.width() : drawable.getIntrinsicWidth(),
			bounds.height() > 0 ? bounds.height() : drawable.getIntrinsicHeight(),
			Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The drawable's bounds are overwritten to the bitmap size and stay so after the call.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Appends a drawable, sized to the text size and optionally tinted, after the text of the view.
	 *
	 * @param view        text view in which the drawable is placed
	 * @param drawableRes resource for the drawable
	 * @param tintColor   color of the drawable, {@code -1} in order to ignore it
	 */
	public static void setStartDrawableTinted(TextView view, @DrawableRes int drawableRes,
											  @ColorRes int tintColor) {

		Drawable drawableCopy = resolveDrawable(view, drawableRes);
		setStartDrawableTinted(view, drawableCopy, tintColor);
	}

	/**
	 * Appends a drawable, sized to the text size and optionally tinted, after the text of the view.
	 *
	 * @param view        text view in which the drawable is placed
	 * @param tintColor   color of the drawable, {@code -1} in order to ignore it
	 */
	public static void setStartDrawableTinted(TextView view, @Nullable Drawable drawableCopy,
											  @ColorRes int tintColor) {

		if (drawableCopy == null) {
			return;
		}

		// The transformation is removed and its output used as plain text, so a transformation
		// (such as a password mask) is not applied twice to the span text.
		TransformationMethod method = view.getTransformationMethod();
		view.setTransformationMethod(null);

		CharSequence contentBefore = method == null
			? view.getText()
			: method.getTransformation(view.getText(), view);

		// Two spaces separate the text from the placeholder character that the image span replaces
		SpannableString ssb = new SpannableString(contentBefore + "  a");

		// -1 is the sentinel for no tint; any other value must be a colour resource id.
		if (tintColor != -1) {
			tintInPlace(drawableCopy, ContextCompat.getColor(view.getContext(), tintColor));
		}

		// The drawable is made a square with the text size as its side, in pixels.
		int textSize = (int) view.getTextSize();
		drawableCopy.setBounds(0, 0, textSize, textSize);
		ssb.setSpan(new ImageSpan(drawableCopy, ImageSpan.ALIGN_BASELINE) {
			@Override
			public void draw(Canvas canvas, CharSequence text, int start, int end,
							 float x, int top, int y, int bottom, Paint paint) {
				// image to draw
				Drawable image = getDrawable();
				// font metrics of text to be replaced
				Paint.FontMetricsInt fm = paint.getFontMetricsInt();

				// save and restore keep the translate from reaching spans drawn after this one.
				canvas.save();

				// Aligns the image with the bottom of the line, lifted by half the font descent;
				// below API 21 it is shifted up by two more pixels
				int transY = bottom - image.getBounds().bottom - fm.descent / 2;
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
					transY -= 2;
				}

				canvas.translate(x, transY);

				// draw the new image to the canvas
				image.draw(canvas);
				canvas.restore();
			}
		}, contentBefore.length() + 2,contentBefore.length() + 2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

		view.setText(ssb);
	}

	/**
	 * Resolves the drawable against the view's context theme.
	 */
	private static Drawable resolveDrawable(TextView view, @DrawableRes int drawableRes) {
		return DrawableUtil.getDrawable2(view.getContext(), drawableRes);
	}

	public static void setStartDrawableRes(TextView view, @DrawableRes int drawableRes) {
		Drawable drawableCopy = resolveDrawable(view, drawableRes);
		setStartDrawable(view, drawableCopy);
	}

	/**
	 * Intrinsic bounds replace all other compound drawables with null.
	 */
	public static void setStartDrawable(TextView view, Drawable drawableCopy) {
		view.setCompoundDrawablesWithIntrinsicBounds(drawableCopy, null, null, null);
	}

	public static void setBackgroundDrawableRes(TextView view, @DrawableRes int drawableRes) {
		view.setBackground(resolveDrawable(view, drawableRes));
	}

	public static void setTopDrawableRes(TextView view, @DrawableRes int drawableRes) {
		Drawable drawableCopy = resolveDrawable(view, drawableRes);
		setTopDrawable(view, drawableCopy);
	}

	public static void setTopDrawable(TextView view, Drawable drawableCopy) {
		view.setCompoundDrawablesWithIntrinsicBounds(null, drawableCopy, null, null);
	}

	/**
	 * -1 skips that part. The background is mutated so that the filter does not reach other
	 * buttons sharing the drawable; a null background throws.
	 */
	public static void setButtonColors(Button button, @ColorRes int bgRes, @ColorRes int textColorRes) {
		if (bgRes != -1) {
			int bgColor = ContextCompat.getColor(button.getContext(), bgRes);
			Drawable drawable = button.getBackground().mutate();
			applySrcAtopTint(drawable, bgColor);
		}

		if (textColorRes != -1) {
			button.setTextColor(ContextCompat.getColor(button.getContext(), textColorRes));
		}
	}

	public static void setButtonBackgroundColor(Button button, @ColorRes int bgColorRes) {
		setButtonColors(button, bgColorRes, -1);
	}

	/**
	 * Returns null when the attribute holds no resource id.
	 */
	@Nullable
	public static Drawable getDrawableFromAttr(Context context, TypedArray typedArray, @StyleableRes int index) {
		int resId = typedArray.getResourceId(index, -1);
		if (resId == -1) return null;

		return AppCompatResources.getDrawable(context, resId);
	}

	/**
	 * Same channel scaling as withColorTint, but applied to the mutated drawable for the caller,
	 * which keeps its own reference.
	 */
	public static void tintInPlace(Drawable drawable, @ColorInt int tintColor) {
		drawable = drawable.mutate();

		float scaleR = Color.red(tintColor) / 255f;
		float scaleG = Color.green(tintColor) / 255f;
		float scaleB = Color.blue(tintColor) / 255f;

		// we have just R G B no alpha
		ColorMatrix matrix = new ColorMatrix();
		matrix.setScale(scaleR, scaleG, scaleB, 1f);

		// Nine-patch drawables are tinted through DrawableCompat from API 24 on
		if(drawable instanceof NinePatchDrawable) {
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
				DrawableCompat.setTint(drawable, tintColor);
				DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);
			} else {
				drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
			}
		} else {
			drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
		}
	}

	/**
	 * Replaces the drawable's whole colour with the given colour where the drawable is opaque;
	 * from API 29 the BlendMode form is used.
	 */
	public static void applySrcAtopTint(@NonNull Drawable drawable, int color) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
			drawable.setColorFilter(
				new BlendModeColorFilter(color, BlendMode.SRC_ATOP)
			);
		} else {
			drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		}
	}
}
