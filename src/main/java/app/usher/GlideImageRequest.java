package app.usher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Each override narrows the return type to this class so chained calls keep it. The casts need the
 * superclass calls to return an instance of this class.
 */
public class GlideImageRequest<TranscodeType> extends f.d.a.l_2 implements Cloneable {
  public GlideImageRequest(f.d.a.e_2 glide, f.d.a.m_2 requestManager, Class transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  @SuppressWarnings("unchecked")
  public GlideImageRequest<TranscodeType> clone() {
    return (GlideImageRequest<TranscodeType>) super.clone();
  }

  @Override
  public f.d.a.u.a d() {
    return (GlideImageRequest<TranscodeType>) super.d();
  }

  @Override
  public f.d.a.u.a e() {
    return (GlideImageRequest<TranscodeType>) super.e();
  }

  @Override
  public f.d.a.u.a f() {
    return (GlideImageRequest<TranscodeType>) super.f();
  }

  @Override
  public f.d.a.l_2 a(f.d.a.u.e_2 requestListener) {
    super.a(requestListener);
    return this;
  }

  @Override
  public f.d.a.u.a a(f.d.a.u.a requestOptions) {
    // Routes to a_5 rather than the same-named superclass method, matching the a_5 override below.
    return (GlideImageRequest<TranscodeType>) super.a_5(requestOptions);
  }

  @Override
  public f.d.a.u.a a(Class resourceClass) {
    return (GlideImageRequest<TranscodeType>) super.a(resourceClass);
  }

  @Override
  public f.d.a.u.a a(f.d.a.q.m.k_2 diskCacheStrategy) {
    return (GlideImageRequest<TranscodeType>) super.a(diskCacheStrategy);
  }

  @Override
  public f.d.a.u.a a(f.d.a.q.o.b.j_2 downsampleStrategy) {
    return (GlideImageRequest<TranscodeType>) super.a(downsampleStrategy);
  }

  @Override
  public f.d.a.u.a a(int width, int height) {
    return (GlideImageRequest<TranscodeType>) super.a(width, height);
  }

  @Override
  public f.d.a.u.a a(Drawable drawable) {
    return (GlideImageRequest<TranscodeType>) super.a(drawable);
  }

  @Override
  public f.d.a.u.a a(f.d.a.j_2 priority) {
    return (GlideImageRequest<TranscodeType>) super.a(priority);
  }

  @Override
  public f.d.a.u.a a(f.d.a.q.g_2 option, Object value) {
    return (GlideImageRequest<TranscodeType>) super.a(option, value);
  }

  @Override
  public f.d.a.u.a a(f.d.a.q.f_2 key) {
    return (GlideImageRequest<TranscodeType>) super.a(key);
  }

  @Override
  public f.d.a.u.a a(float sizeMultiplier) {
    return (GlideImageRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  @Override
  public f.d.a.u.a a(boolean skipMemoryCache) {
    return (GlideImageRequest<TranscodeType>) super.a(skipMemoryCache);
  }

  @Override
  public f.d.a.u.a a(f.d.a.q.k_2 transformation) {
    // Calls this class's two-argument overload with isRequired true, not super, so any override of
    // that overload still applies.
    return (GlideImageRequest<TranscodeType>) a(transformation, true /* isRequired */);
  }

  @Override
  @SuppressWarnings("unchecked")
  public f.d.a.u.a b(boolean transcode) {
    return (GlideImageRequest<TranscodeType>) super.b(transcode);
  }

  @Override
  @SuppressWarnings("unchecked")
  public f.d.a.l_2 a_5(f.d.a.u.a requestOptions) {
    return (GlideImageRequest<TranscodeType>) super.a_5(requestOptions);
  }

  @Override
  public f.d.a.l_2 a(Uri uri) {
    super.a(uri);
    return this;
  }

  @Override
  public f.d.a.l_2 a(Object model) {
    super.a(model);
    return this;
  }

  @Override
  public f.d.a.l_2 a(String string) {
    super.a(string);
    return this;
  }
}
