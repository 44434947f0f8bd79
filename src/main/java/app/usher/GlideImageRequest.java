/*
 * Glide request builder subclass whose option methods return GlideImageRequest instead of the base
 * type, so chained calls keep the subclass without a cast at each step. Every override forwards to
 * RequestBuilder; the option methods only narrow the result type, while listener and the load
 * variants hand back this builder after the super call.
 */
package app.usher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class GlideImageRequest<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> implements Cloneable {
  public GlideImageRequest(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideImageRequest<TranscodeType> clone() {
    // Object cloning keeps the runtime class, so the copy returned by super is a GlideImageRequest
    // and the cast holds.
    return (GlideImageRequest<TranscodeType>) super.clone();
  }

  @Override
  public GlideImageRequest<TranscodeType> optionalCenterCrop() {
    // The cast in this and the following option overrides relies on the base method returning this
    // builder or a clone of it, both of this class.
    return (GlideImageRequest<TranscodeType>) super.optionalCenterCrop();
  }

  @Override
  public GlideImageRequest<TranscodeType> optionalCenterInside() {
    return (GlideImageRequest<TranscodeType>) super.optionalCenterInside();
  }

  @Override
  public GlideImageRequest<TranscodeType> optionalFitCenter() {
    return (GlideImageRequest<TranscodeType>) super.optionalFitCenter();
  }

  @Override
  public GlideImageRequest<TranscodeType> listener(com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
    // The result of super is dropped and this builder returned, so the caller keeps chaining on
    // this instance.
    super.listener(requestListener);
    return this;
  }

  @Override
  public GlideImageRequest<TranscodeType> decode(Class resourceClass) {
    return (GlideImageRequest<TranscodeType>) super.decode(resourceClass);
  }

  @Override
  public GlideImageRequest<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
    return (GlideImageRequest<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideImageRequest<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
    return (GlideImageRequest<TranscodeType>) super.downsample(downsampleStrategy);
  }

  @Override
  public GlideImageRequest<TranscodeType> override(int width, int height) {
    return (GlideImageRequest<TranscodeType>) super.override(width, height);
  }

  @Override
  public GlideImageRequest<TranscodeType> placeholder(Drawable drawable) {
    return (GlideImageRequest<TranscodeType>) super.placeholder(drawable);
  }

  @Override
  public GlideImageRequest<TranscodeType> priority(com.bumptech.glide.Priority priority) {
    return (GlideImageRequest<TranscodeType>) super.priority(priority);
  }

  @Override
  public GlideImageRequest<TranscodeType> set(com.bumptech.glide.load.Option option, Object value) {
    return (GlideImageRequest<TranscodeType>) super.set(option, value);
  }

  @Override
  public GlideImageRequest<TranscodeType> signature(com.bumptech.glide.load.Key key) {
    return (GlideImageRequest<TranscodeType>) super.signature(key);
  }

  @Override
  public GlideImageRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideImageRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideImageRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideImageRequest<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  public GlideImageRequest<TranscodeType> transform(com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
    return (GlideImageRequest<TranscodeType>) super.transform(transformation);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideImageRequest<TranscodeType> skipMemoryCache(boolean transcode) {
    return (GlideImageRequest<TranscodeType>) super.skipMemoryCache(transcode);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideImageRequest<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
    return (GlideImageRequest<TranscodeType>) super.apply(requestOptions);
  }

  @Override
  public GlideImageRequest<TranscodeType> load(Uri uri) {
    // Like the other load forms, the model is handed to the base builder and this instance is
    // returned for further options or into.
    super.load(uri);
    return this;
  }

  @Override
  public GlideImageRequest<TranscodeType> load(Object model) {
    super.load(model);
    return this;
  }

  @Override
  public GlideImageRequest<TranscodeType> load(String string) {
    super.load(string);
    return this;
  }
}
