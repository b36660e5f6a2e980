package de.talvovio.meincongstar.features.changetariff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One implementation per bucket data type. BucketData is the model a single bucket renders.
 */
public interface ChangeTariffBucketViewInflater<BucketData> {

	/**
	 * Inflates a view for the current bucket.
	 *
	 * @param layoutInflater The layout inflater used to inflate the view.
	 * @param container      The container the bucket view belongs to.
	 * @param bucketData     The bucket data to visualize.
	 * @return The view to use as bucket
	 */
	View inflate(LayoutInflater layoutInflater, ViewGroup container, BucketData bucketData);

	/**
	 * Returns the label of the bucket for accessibility.
	 *
	 * @param context    The application or activity context.
	 * @param bucketData The bucket data to visualize.
	 * @return The label of the current bucket.
	 */
	CharSequence getTitle(Context context, BucketData bucketData);

	/**
	 * Makes BucketData's class available at runtime, since generic type arguments are erased.
	 */
	Class<BucketData> getBucketClass();

}
