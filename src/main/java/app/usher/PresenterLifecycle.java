/*
 * pause, resume and destroy run on the matching events of any lifecycle this observer is added to.
 * detach has no event and must be called directly.
 */
package app.usher;

/**
 * Presenter lifecycle
 */
public interface PresenterLifecycle extends androidx.lifecycle.LifecycleObserver {
    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    void pause();

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    void resume();

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    void destroy();

    void detach();
}
