/*
 * Narrows the library's request builder so that option application, loading and cloning return
 * GlideRequest. It mirrors the forwarding layout of GlideOptions: public overrides call typed
 * helpers, which call the base method via super and cast. Instances come from
 * GlideRequests.asType, the only shown caller of the constructor.
 */
package de.talvovio.meincongstar.shared.util;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request builder whose builder methods return {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements
		Cloneable {

	@Override
	@CheckResult
	@NonNull
	public RequestBuilder apply(@NonNull RequestOptions o) {
		return applyOptions(o);
	}

	/**
	 * The two load overloads route to separate helpers so each reaches the matching base overload;
	 * the static type of the argument picks which one runs.
	 */
	@Override
	@CheckResult
	@NonNull
	public RequestBuilder load(@Nullable Object thumbnail) {
		return loadObject(thumbnail);
	}

	@Override
	@CheckResult
	@NonNull
	public RequestBuilder load(@Nullable String string) {
		return loadString(string);
	}

	@Override
	@CheckResult
	public RequestBuilder b() {
		return cloneRequest();
	}

	@Override
	@CheckResult
	public Object clone() throws CloneNotSupportedException {
		return cloneRequest();
	}

	/**
	 * Package-private, so code outside this package obtains requests through GlideRequests rather
	 * than constructing them.
	 */
	GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
				 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> applyOptions(@NonNull RequestOptions options) {
		// The cast checks only the raw GlideRequest class at runtime; the type argument is
		// unchecked.
		return (GlideRequest<TranscodeType>) super.apply(options);
	}

	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> loadObject(@Nullable Object model) {
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@CheckResult
	@NonNull
	public GlideRequest<TranscodeType> loadString(@Nullable String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@CheckResult
	public GlideRequest<TranscodeType> cloneRequest() {
		return (GlideRequest<TranscodeType>) super.b();
	}
}
