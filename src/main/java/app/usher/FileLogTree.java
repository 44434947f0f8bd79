/*
 * Timber tree that appends debug-priority messages as HTML paragraphs to log.html in the app cache
 * directory. log truncates the file to zero length once it exceeds 1 MB and then calls writeEntry;
 * any exception from either step is caught and reported to Logcat instead of reaching the caller.
 */
package app.usher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogTree extends timber.log.Timber.DebugTree {

  private static final String LOG_FILENAME = "log.html";
  private static final long LOG_FILE_SIZE_CAP_IN_BYTES = 1_048_576; // 1 MB

  public final File logDir;

  public FileLogTree(Context contextParam) {
    logDir = contextParam.getCacheDir();
  }

  @SuppressLint("LogNotTimber") @Override
  public void log(int priority, String tag, String message, Throwable t) {
    try {
      File logFile = new File(logDir, LOG_FILENAME);
      // The size is checked before writing, so the file can pass 1 MB by one entry and is only
      // cleared on the next call.
      if (logFile.length() > LOG_FILE_SIZE_CAP_IN_BYTES) {
        // If the log file is bigger than 1 MB, clear file
        RandomAccessFile raf = new RandomAccessFile(logFile, "rw");
        raf.setLength(0);
        android.util.Log.v("log", "Clear log file.");
        raf.close();
      }
      // Append to log file
      writeEntry(priority, message);
    } catch (Exception ex) {
      Log.e("bi0", "Error while logging into file : " + ex);
    }
  }

  public final void writeEntry(int priority, String message) throws IOException {

    File file = new File(logDir, LOG_FILENAME);
    // Makes the file exist on first use; when it already exists the call changes nothing.
    file.createNewFile();
    // Only Log.DEBUG entries are written; the tag and throwable are never recorded.
    if (file.exists() && priority == android.util.Log.DEBUG) {
      // The hh pattern is a 12-hour clock with no AM/PM marker, so morning and evening times print
      // alike.
      SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss:SSS MMM dd", Locale.getDefault());
      String dateString = sdf.format(new Date());

      FileOutputStream stream = new FileOutputStream(file, true);
      String logLine = "<p style=\"background:lightgray;\"><strong style=\"background:lightgray;\"" +
              ">&nbsp" + "&nbsp" + dateString + " :" + "&nbsp"
              + "&nbsp" + "</strong>&nbsp" + "&nbsp" + message
              + "</p>";
      // Encodes with the platform default charset.
      byte[] bytes = logLine.getBytes();
      try {
      stream.write(bytes);
      } finally {
      stream.close();
      }
    }
  }
}
