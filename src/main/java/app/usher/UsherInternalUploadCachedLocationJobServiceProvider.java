/*
 * Dagger factory returning the service held by the given ServiceModule, read on every get call
 * rather than at construction. A null service makes get throw NullPointerException with the
 * @Provides message.
 */
package app.usher;

import com.ralrerix.usher.UsherInternalUploadCachedLocationJobService;

public final class UsherInternalUploadCachedLocationJobServiceProvider implements dagger.internal.Factory {
    public final UsherInternalUploadCachedLocationJobService.ServiceModule module;

    @Override
    public Object get() {

        UsherInternalUploadCachedLocationJobService service = this.module.service;
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
        return service;
    }

    public UsherInternalUploadCachedLocationJobServiceProvider(UsherInternalUploadCachedLocationJobService.ServiceModule module) {
        this.module = module;
    }
}
