package app.usher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the upstream disposable in an atomic reference, so disposing and the disposed check agree
 * across threads.
 */
public class ErrorAwareObserver implements i.c.n_2, i.c.f0.b {
   public final AtomicReference<i.c.f0.b> upstream = new AtomicReference<>();

   @Override
   public void a(Throwable error) {
      // Every error is cast to ErrorCodeException. Any other throwable fails with
      // ClassCastException before it reaches handleFailure.
      this.handleFailure((ErrorCodeException) error);
   }

   @Override
   public final void a() {
      i.c.i0.a.c_2.a(this.upstream);
   }

   @Override
   public final void a(i.c.f0.b disposable) {
      f.h.b.a.d.e0.a(this.upstream, disposable, this.getClass());
   }

   @Override
   public final boolean b() {
      boolean disposed;
      // Only the DISPOSED value counts as disposed. A reference that was never set reads as not
      // disposed.
      if (this.upstream.get() == i.c.i0.a.c_2.DISPOSED) {
         disposed = true;
      } else {
         disposed = false;
      }

      return disposed;
   }

   @Override
   public void c() {
   }

   public void handleFailure(ErrorCodeException error) {
      throw null;
   }
}
