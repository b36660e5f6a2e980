/*
 * Request manager that hands out GlideRequest builders and makes sure the options it receives are
 * GlideOptions. The as override and asType build a GlideRequest directly from the inherited glide
 * and context fields. bitmapRequest, drawableRequest and loadFromString call base methods and cast
 * their results to GlideRequest.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that creates {@link GlideRequest}s and {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {

	@Override
	@CheckResult
	@NonNull
	public RequestBuilder as(@NonNull Class resourceClass) {
		return asType(resourceClass);
	}

	@Override
	@CheckResult
	@NonNull
	public RequestBuilder load(@Nullable String string) {
		return loadFromString(string);
	}

	@Override
	@CheckResult
	@NonNull
	public RequestBuilder f() {
		return bitmapRequest();
	}

	@Override
	@CheckResult
	@NonNull
	public RequestBuilder g() {
		return drawableRequest();
	}

	public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
						 @NonNull RequestManagerTreeNode treeNode,
						 @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@CheckResult
	@NonNull
	public <ResourceType> GlideRequest<ResourceType> asType(@NonNull Class<ResourceType> resourceClass) {
		// Passes this manager as the request's manager, so requests created here are tied to this
		// instance.
		return new GlideRequest<>(glide, this, resourceClass, context);
	}

	@CheckResult
	@NonNull
	public GlideRequest<Bitmap> bitmapRequest() {
		// The cast is unchecked in its type argument and fails at runtime only if the base result
		// is not a GlideRequest.
		return (GlideRequest<Bitmap>) super.f();
	}

	@CheckResult
	@NonNull
	public GlideRequest<Drawable> drawableRequest() {
		return (GlideRequest<Drawable>) super.g();
	}

	@CheckResult
	@NonNull
	public GlideRequest<Drawable> loadFromString(@Nullable String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}

	/**
	 * Both branches hand the base method a GlideOptions. A GlideOptions argument passes through as
	 * is, while any other RequestOptions is first applied onto a fresh GlideOptions via
	 * applyOptions.
	 */
	@Override
	protected void a(@NonNull RequestOptions options) {
		if (options instanceof GlideOptions) {
			super.a(options);
		} else {
			super.a(new GlideOptions().applyOptions(options));
		}
	}
}
