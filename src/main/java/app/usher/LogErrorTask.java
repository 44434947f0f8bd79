/*
 * Logs errors passed to showError via Timber; constructor argument and release() do nothing.
 */
package app.usher;

public class LogErrorTask extends AtomicDisposable {
   public LogErrorTask(CertificateRenewalCoordinator cardSensorMonitor) {
   }

   @Override
   public void showError(ErrorCodeException errorCode) {
      timber.log.Timber.e(errorCode);
   }

   public void release() {
   }
}
