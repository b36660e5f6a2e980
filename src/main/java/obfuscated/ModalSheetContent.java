/*
 * Captures every argument of a modal sheet call so that it can be run again later. When invoked
 * with a Composer, it passes the stored values to ModalSheetComposables.modalSheet in constructor
 * order and returns Unit. The eleven constructor arguments map one to one, in order, onto the
 * eleven fields.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class ModalSheetContent implements TwoArgFunction {
	public final SheetScope sheetState;
	public final Function0 onDismiss;
	public final Modifier modifier;
	public final SettingsFlags shape;
	public final long offsetX;
	public final long offsetY;
	public final SheetProps.Key sheetKey;
	public final TwoArgFunction sheetContent;
	public final ComposeLayout colors;
	public final int minHeight;
	public final int maxHeight;

	public ModalSheetContent(SheetScope sheetState, Function0 onDismiss, Modifier modifier, SettingsFlags shape, long containerColor, long contentColor, SheetProps.Key sheetKey, TwoArgFunction sheetContent, ComposeLayout sheetModifierAndExcerpt, int sheetIsBottomSheet, int sheetIsFalsyFallback) {
		this.sheetState = sheetState;
		this.onDismiss = onDismiss;
		this.modifier = modifier;
		this.shape = shape;
		// offsetX and offsetY hold the two long constructor arguments unchanged and go back to
		// modalSheet in the same positions.
		this.offsetX = containerColor;
		this.offsetY = contentColor;
		this.sheetKey = sheetKey;
		this.sheetContent = sheetContent;
		this.colors = sheetModifierAndExcerpt;
		this.minHeight = sheetIsBottomSheet;
		this.maxHeight = sheetIsFalsyFallback;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composerArg = (Composer) composer;
		SheetScope state = this.sheetState;
		NullChecks.checkParameter(state, "$sheetState");
		Function0 dismiss = this.onDismiss;
		NullChecks.checkParameter(dismiss, "$onDismiss");
		ComposeLayout sheetColors = this.colors;
		// Bit 0 is set on the stored minHeight value before it goes through updateChangedFlags,
		// and the result becomes the changed bits; maxHeight is passed on untouched as the
		// defaults word.
		int changedBits = ComposeBits.updateChangedFlags(this.minHeight | 1);
		TwoArgFunction content = this.sheetContent;
		int defaults = this.maxHeight;
		ModalSheetComposables.modalSheet(state, dismiss, this.modifier, this.shape, this.offsetX, this.offsetY, this.sheetKey, content, sheetColors, composerArg, changedBits, defaults);
		return UnitValue.INSTANCE;
	}
}
