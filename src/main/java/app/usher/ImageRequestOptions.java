package app.usher;

import android.graphics.drawable.Drawable;

/**
 * Each override calls the superclass and casts the result to this type, so chained calls keep
 * returning ImageRequestOptions.
 */
public final class ImageRequestOptions extends f.d.a.u.f_2 implements Cloneable {
    @Override
    public f.d.a.u.a a() {
        return (ImageRequestOptions) super.a();
    }

    @Override
    public f.d.a.u.a b(boolean isCacheable) {
        return (ImageRequestOptions) super.b(isCacheable);
    }

    @Override
    public f.d.a.u.a c() {
        // Unlike the other overrides, this sets a field directly and returns this instance without
        // calling the superclass.
        this.v_2 = true;
        return this;
    }

    @Override
    public f.d.a.u.a clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public f.d.a.u.a d() {
        return (ImageRequestOptions) super.d();
    }

    @Override
    public f.d.a.u.a e() {
        return (ImageRequestOptions) super.e();
    }

    @Override
    public f.d.a.u.a f() {
        return (ImageRequestOptions) super.f();
    }

    @Override
    public f.d.a.u.a a(Class cls) {
        return (ImageRequestOptions) super.a(cls);
    }

    @Override
    public f.d.a.u.a a(f.d.a.q.m.k_2 kVar) {
        return (ImageRequestOptions) super.a(kVar);
    }

    @Override
    public f.d.a.u.a a(f.d.a.q.o.b.j_2 jVar) {
        return (ImageRequestOptions) super.a(jVar);
    }

    @Override
    public f.d.a.u.a a(int i2, int i3) {
        return (ImageRequestOptions) super.a(i2, i3);
    }

    @Override
    public f.d.a.u.a a(Drawable drawable) {
        return (ImageRequestOptions) super.a(drawable);
    }

    @Override
    public f.d.a.u.a a(f.d.a.j_2 priority) {
        return (ImageRequestOptions) super.a(priority);
    }

    @Override
    public f.d.a.u.a a(f.d.a.q.g_2 gVar, Object obj) {
        return (ImageRequestOptions) super.a(gVar, obj);
    }

    @Override
    public f.d.a.u.a a(f.d.a.q.f_2 fVar) {
        return (ImageRequestOptions) super.a(fVar);
    }

    @Override
    public f.d.a.u.a a(float sizeMultiplier) {
        return (ImageRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public f.d.a.u.a a(boolean retain) {
        return (ImageRequestOptions) super.a(retain);
    }

    @Override
    public f.d.a.u.a a(f.d.a.q.k_2 gVar) {
        return (ImageRequestOptions) a(gVar, true);
    }

    @Override
    public ImageRequestOptions a(f.d.a.u.a<?> aVar) {
        return (ImageRequestOptions) super.a(aVar);
    }
}
