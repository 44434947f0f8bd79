package app.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Base type of the generated application module.
 */
public abstract class BaseAppModule extends AppGlideModule { }
