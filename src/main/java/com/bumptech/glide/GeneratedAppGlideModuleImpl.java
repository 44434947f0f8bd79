/*
 * Connects the app's Glide configuration. One BadgeAppGlideModule is created in the constructor
 * and reused. Component registration runs a fresh UsherGlideModule first and the app module
 * second, so the app module registers last. Options and manifest parsing come from the app module,
 * no module classes are excluded, and request managers come from RequestManagerFactoryImpl.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.ralrerix.usher.BadgeAppGlideModule;

import app.glide.RequestManagerFactoryImpl;
import app.usher.UsherGlideModule;

import java.util.Collections;
import java.util.Set;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  public final BadgeAppGlideModule module;

  public GeneratedAppGlideModuleImpl(Context context) {
    module = new BadgeAppGlideModule();
    // The messages are logged only when the Glide tag is loggable at debug level.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d(
          "Glide", "Discovered AppGlideModule from annotation: com.ralrerix.usher.BadgeAppGlideModule");
      Log.d(
          "Glide",
          "Discovered LibraryGlideModule from annotation: com.ralrerix.usher.UsherInternalAppGlideModule");
    }
  }

  @Override
  public void registerComponents(
      Context context, Glide glide, Registry registry) {
    new UsherGlideModule().registerComponents(context, glide, registry);
    module.registerComponents(context, glide, registry);
  }

  @Override
  public void applyOptions(Context context, GlideBuilder builder) {
    module.applyOptions(context, builder);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return module.isManifestParsingEnabled();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no discovered module class is skipped.
    return Collections.emptySet();
  }

  @Override
  RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
    // A new factory is returned on every call. It holds no fields, so instances are
    // interchangeable.
    return new RequestManagerFactoryImpl();
  }

}
