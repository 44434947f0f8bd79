package app.usher;

import android.os.HandlerThread;

/**
 * Module that supplies the background thread BleNameChanger runs on.
 */
public class HandlerThreadProvider {

    /**
     * Each call starts a new thread, so its looper is ready when returned.
     */
    public HandlerThread provideHandlerThread() {
        HandlerThread thread = new HandlerThread("BleNameChanger");
        thread.start();
        return thread;
    }
}
