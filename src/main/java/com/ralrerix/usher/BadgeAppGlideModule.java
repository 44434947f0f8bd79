/*
 * Configures Glide to cache images on disk in an "image" folder of the app's internal cache,
 * capped at diskCacheSizeBytes, with manifest module parsing turned off.
 */
package com.ralrerix.usher;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class BadgeAppGlideModule extends AppGlideModule {
    /**
     * 250 MiB, that is 262,144,000 bytes.
     */
    public int diskCacheSizeBytes = 1024 * 1024 * 250;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image", diskCacheSizeBytes));
    }

    public boolean isManifestParsingEnabled() {
        return false;
    }
}
