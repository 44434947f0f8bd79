package app.usher;

import android.content.Context;
import android.preference.PreferenceManager;
import app.res.ids.StringIds;

/**
 * Callback4 logger whose setup depends on the debug flag and on the write-log-to-file preference.
 * The preference counts as false when it is unset.
 */
public class AppLogger implements Callback4 {

  public AppLogger(Context context, boolean debug) {
    s.a.a.c_2 tree =
        debug ? new NullLogTree() : new s.a.a.b();
    s.a.a.a(tree);

    boolean writeLogToFile = PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean(context.getString(StringIds.pref_write_log_to_file), false);
    // The file tree is an extra call to s.a.a.a after the first one. It does not replace the tree
    // chosen above.
    if (writeLogToFile || "11.1.000.sdk".toLowerCase().contains("debug")) {
      s.a.a.a(new FileLogTree(context));
    }
  }

  @Override public void verbose(String str) {
    s.a.a.d.a(str);
  }

  @Override public void debug(String str) {
    s.a.a.d.b(str);
  }

  @Override public void info(String str) {
    s.a.a.d.c(str);
  }

  @Override public void warning(String str) {
    s.a.a.d.d(str);
  }

  @Override public void error(String str) {
    s.a.a.d.e(str);
  }

  @Override public void logThrowable(Throwable e) {
    s.a.a.d.a(e);
  }

  @Override public void logThrowableWithMessage(Throwable e, String message) {
    s.a.a.d.a(e);
  }

  /**
   * Empty override of a. Every priority, tag, message and throwable passed to it is ignored.
   */
  public static class NullLogTree extends s.a.a.c_2 {
    @Override public void a(int priority, String tag, String message, Throwable t) {
      // nop
    }
  }
}
