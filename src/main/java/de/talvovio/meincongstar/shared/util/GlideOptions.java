/*
 * Subclasses the library's request options so that chained builder calls can yield this subclass.
 * Each public override inherited from the base class forwards to a final helper method, and each
 * helper calls the base implementation through super and casts the result to GlideOptions. Going
 * through super rather than the override keeps the two layers from calling each other in a loop.
 * Each cast succeeds only if the base method returns a GlideOptions instance; otherwise it throws
 * ClassCastException.
 */
package de.talvovio.meincongstar.shared.util;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return {@link GlideOptions}.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Forwards to copyOptions; callers that need the GlideOptions type should call copyOptions
     * directly, since this override is declared to return RequestOptions.
     */
    @Override
    @CheckResult
    public RequestOptions a() {
        return copyOptions();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions sizeMultiplier(@FloatRange float f) {
        return setSizeMultiplier(f);
    }

    /**
     * Forwards the flag unchanged to setOnlyIfCached, which passes it to the base method of the
     * same name.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(boolean b) {
        return setOnlyIfCached(b);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return setDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions priority(@NonNull Priority priority) {
        return setPriority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions b(boolean b) {
        return setUseAnimation(b);
    }

    /**
     * Width and height pass through in that order to setOverrideSize and on to the base override.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions override(int i, int i1) {
        return setOverrideSize(i, i1);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions signature(@NonNull Key key) {
        return setSignature(key);
    }

    /**
     * Delegates to copyOptions instead of Object.clone, so the copy comes from the base method
     * behind copyOptions. This body cannot throw the checked CloneNotSupportedException, since
     * copyOptions declares no checked exceptions.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copyOptions();
    }

    /**
     * The type parameter ties the value to the option's declared type, and setOption passes both
     * through to the base set.
     */
    @Override
    @CheckResult
    @NonNull
    public <Y> RequestOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        return setOption(option, y);
    }

    /**
     * Takes a raw Class and hands it to setResourceClass, which accepts Class<?>, so any class
     * reaches the base decode.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class aClass) {
        return setResourceClass(aClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return setDownsampleStrategy(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions d() {
        return skipAnimation();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions e() {
        return skipTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions f() {
        return skipMemoryCache();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestOptions a(@NonNull Transformation<Bitmap> transformation) {
        return setTransformation(transformation);
    }

    /**
     * Unlike the other forwarders, the argument is itself a whole RequestOptions object, which is
     * merged through applyOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions apply(@NonNull RequestOptions o) {
        return applyOptions(o);
    }

    @Override
    @NonNull
    public RequestOptions g() {
        return enableCenterCrop();
    }

    @Override
    @NonNull
    public RequestOptions h() {
        return enableFitCenter();
    }

    /**
     * Helpers from here on are final, so subclasses cannot change how the base result is reached
     * or cast.
     */
    @CheckResult
    @NonNull
    public final GlideOptions setSizeMultiplier(@FloatRange float value) {
        return (GlideOptions)super.sizeMultiplier(value);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setOnlyIfCached(boolean onlyRetrieveFromCache) {
        return (GlideOptions)super.a(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setDiskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions)super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setPriority(@NonNull Priority priority) {
        return (GlideOptions)super.priority(priority);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setUseAnimation(boolean useAnimationPool) {
        return (GlideOptions)super.b(useAnimationPool);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setOverrideSize(int width,int height) {
        return (GlideOptions)super.override(width,height);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setSignature(@NonNull Key signature) {
        return (GlideOptions)super.signature(signature);
    }

    /**
     * A null result from the base call passes the cast and is returned as null.
     */
    @CheckResult
    public final GlideOptions copyOptions() {
        return (GlideOptions)super.a();
    }

    @CheckResult
    @NonNull
    public final <T> GlideOptions setOption(@NonNull Option<T> option,@NonNull T value) {
        return (GlideOptions)super.set(option, value);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setResourceClass(@NonNull Class<?> resourceClass) {
        return (GlideOptions)super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public final GlideOptions setDownsampleStrategy(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions)super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final GlideOptions skipAnimation() {
        return (GlideOptions)super.d();
    }

    @CheckResult
    @NonNull
    public final GlideOptions skipTransform() {
        return (GlideOptions)super.e();
    }

    @CheckResult
    @NonNull
    public final GlideOptions skipMemoryCache() {
        return (GlideOptions)super.f();
    }

    @CheckResult
    @NonNull
    public final GlideOptions setTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions)super.a(transformation);
    }

    @NonNull
    public final GlideOptions enableCenterCrop() {
        return (GlideOptions)super.g();
    }

    @NonNull
    public final GlideOptions enableFitCenter() {
        return (GlideOptions)super.h();
    }

    /**
     * GlideRequests calls this on a fresh instance to turn a plain RequestOptions into a
     * GlideOptions; the cast holds when the base apply returns a GlideOptions.
     */
    @CheckResult
    @NonNull
    public final GlideOptions applyOptions(@NonNull RequestOptions options) {
        return (GlideOptions)super.apply(options);
    }
}
