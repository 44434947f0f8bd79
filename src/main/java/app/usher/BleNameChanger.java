/*
 * Renames the default Bluetooth adapter, reads the name back until it matches, then tells the
 * listener either to start advertising or that the change failed. listener must already hold a
 * BleAdvertisingController when changeBleName runs; changeName only passes its argument through.
 */
package app.usher;

import android.bluetooth.BluetoothAdapter;
import android.os.HandlerThread;

public class BleNameChanger {

  public MarkerContract listener;

  public final HandlerThread thread;

  public BleNameChanger(HandlerThread bleThread) {
    this.thread = bleThread;
  }

  public void changeBleName(String name) {
    String compName = null;
    boolean successful = false;
    // Each attempt blocks the calling thread for 100 ms, so a name that never takes costs about
    // 1.5 s before the failure callback.
    final int attempts = 15;
    // Set the adapter name and check that it took effect, up to 15 attempts
    for (int i = 0; i < attempts; ++i) {
      // An interrupted sleep reports a failure and moves on to the next attempt, so
      // onNameChangeFailed can fire several times and once more after the loop.
      try {
        timber.log.Timber.d("change device ble name", new Object[0]);
        BluetoothAdapter.getDefaultAdapter().setName(name);
        Thread.sleep(100);
        compName = BluetoothAdapter.getDefaultAdapter().getName();
        // name must be non-null; a match ends the loop early.
        successful = name.equals(compName);
        if (successful) {
          break;
        }
      } catch (InterruptedException e) {
        // try again
        ((BleAdvertisingController) listener).onNameChangeFailed();
      }
    }
    BleAdvertisingController controller = (BleAdvertisingController) listener;
    if (successful) {
      controller.startAdvertising();
    } else {
      controller.onNameChangeFailed();
    }
  }

  public void changeName(String name) {
    changeBleName(name);
  }
}
