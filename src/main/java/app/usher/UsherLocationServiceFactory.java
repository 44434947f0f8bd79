/*
 * Supplies the UsherInternalLocationTrackingService held by a ServiceHolder to dependency
 * injection, reading the holder's service field anew on each get() call.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalLocationTrackingService;
import dagger.internal.Factory;

public final class UsherLocationServiceFactory implements Factory {
    public final UsherInternalLocationTrackingService.ServiceHolder module;

    public UsherLocationServiceFactory(UsherInternalLocationTrackingService.ServiceHolder serviceHolder) {
        this.module = serviceHolder;
    }

    @Override
    public Object get() {
        UsherInternalLocationTrackingService service = this.module.service;
        // Throws NullPointerException with this message if the holder's service is still null when
        // get() runs.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }
}
