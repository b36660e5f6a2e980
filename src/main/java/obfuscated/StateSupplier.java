/*
 * Reads one value derived from a PagerModel, chosen by kind. Kinds 0 and 1 both return the layout
 * info snapshot. Kind 2 returns the settled page while scrolling and the current page otherwise,
 * kind 3 the page the pager is expected to settle on, and any other kind the page index state.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class StateSupplier implements Function0 {
	public final int kind;
	public final PagerModel owner;

	public StateSupplier(PagerModel owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {

				return this.owner.layoutInfoSnapshot();
			}
			case 1: {

				return this.owner.layoutInfoSnapshot();
			}
			case 2: {

				PagerModel pager = this.owner;

				if (pager.scrollState.isScrollInProgress()) {
					return ((MutableIntStateImpl) pager.settledPageState).getValue();
				}

				return pager.currentPage();
			}


			case 3: {
				PagerModel pager = this.owner;

				int settledPage;

				if (!pager.scrollState.isScrollInProgress()) {
					settledPage = pager.currentPage();

				} else {
					MutableIntStateImpl snapPage = (MutableIntStateImpl) pager.targetPageState;

					// -1 means no snap target is set, so the target is estimated from how far the
					// scroll has moved.
					if (snapPage.getValue() != -1) {

						settledPage = snapPage.getValue();

					} else {
						float threshold = pager.density.toPx(PagerThresholds.snapDistance);

						// The threshold is the snap distance capped at half a page, taken as a
						// fraction of the page; for example, 40px on a 300px page gives about
						// 0.13, and once the offset passes it the scroll direction picks
						// firstVisiblePage or the page after it.
						float fraction = Math.min(threshold, pager.pageSize() / 2.0F) / pager.pageSize();

						if (Math.abs(pager.pageOffsetFraction()) >= Math.abs(fraction)) {
							SnapshotStateImpl scrollDirection = (SnapshotStateImpl) pager.lastScrollForward;

							final boolean forward = ((Boolean) scrollDirection.getValue()).booleanValue();

							if (forward) {
								settledPage = pager.firstVisiblePage + 1;
							} else {
								settledPage = pager.firstVisiblePage;
							}

						} else {
							settledPage = pager.currentPage();
						}
					}
				}

				return pager.coercePage(settledPage);

			}
			default: {
				return ((Number) this.owner.pageIndexState.getValue()).intValue();
			}
		}
	}
}
