/*
 * Narrows Glide's RequestOptions builder so each overridden call returns ImageRequestOptions,
 * letting chained calls keep this type. Every method only delegates to the superclass and casts
 * the result; no option is stored or changed here.
 */
package app.usher;

import android.graphics.drawable.Drawable;

public final class ImageRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    public ImageRequestOptions autoClone() {
        // The casts hold because the superclass returns either this instance or a clone of it, and
        // a clone keeps the runtime class ImageRequestOptions.
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean isCacheable) {
        return (ImageRequestOptions) super.skipMemoryCache(isCacheable);
    }

    @Override
    public ImageRequestOptions lock() {
        // After lock, Glide rejects further changes to these options unless autoClone was set, in
        // which case each change goes to a copy.
        return (ImageRequestOptions) super.lock();
    }

    @Override
    public ImageRequestOptions clone() {
        // The clone is unlocked and independent, so it can be changed even when this instance is
        // locked.
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalCenterInside() {
        return (ImageRequestOptions) super.optionalCenterInside();
    }

    @Override
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public ImageRequestOptions decode(Class cls) {
        return (ImageRequestOptions) super.decode(cls);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy kVar) {
        return (ImageRequestOptions) super.diskCacheStrategy(kVar);
    }

    @Override
    public ImageRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy jVar) {
        return (ImageRequestOptions) super.downsample(jVar);
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions placeholder(Drawable drawable) {
        return (ImageRequestOptions) super.placeholder(drawable);
    }

    @Override
    public ImageRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public ImageRequestOptions set(com.bumptech.glide.load.Option gVar, Object obj) {
        // Option values are stored under their Option key; setting the same key again replaces the
        // earlier value.
        return (ImageRequestOptions) super.set(gVar, obj);
    }

    @Override
    public ImageRequestOptions signature(com.bumptech.glide.load.Key fVar) {
        return (ImageRequestOptions) super.signature(fVar);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions onlyRetrieveFromCache(boolean retain) {
        return (ImageRequestOptions) super.onlyRetrieveFromCache(retain);
    }

    @Override
    public ImageRequestOptions transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> gVar) {
        return (ImageRequestOptions) super.transform(gVar);
    }

    @Override
    public ImageRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> aVar) {
        // Options set on the argument are copied into these options, with the argument's value
        // winning where both set one.
        return (ImageRequestOptions) super.apply(aVar);
    }
}
