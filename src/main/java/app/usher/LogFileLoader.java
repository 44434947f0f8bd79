/*
 * Fetches the current location, reduces it to a message string, and pairs that message with the
 * path of a file holding the log text from ChuckContentProvider. The log is written to the app
 * cache only after the location fetch emits, and the Single fails if that fetch fails.
 */
package app.usher;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogFileLoader extends RetryableObservable<Pair2<String, String>> {
    public Reportable config;
    public Tagged repository;

    public LogFileLoader(TaskExecutor taskExecutor, Reportable config, SchedulerHolder schedulerHolder, Tagged repository) {
        super(taskExecutor, schedulerHolder);
        this.config = config;
        this.repository = repository;
    }

    @Override
    public io.reactivex.Single<Pair2<String, String>> createObservable() {
        // MessageTextMapper's String output becomes the first element of the pair.
        return ((LocationRepository) this.repository).fetchCurrentLocation().map(MessageTextMapper.INSTANCE).map((io.reactivex.functions.Function<String, Pair2<String, String>>) this::loadLogFile);
    }

    public final Pair2<String, String> loadLogFile(String message) {
        AndroidContextProvider contextProvider = (AndroidContextProvider) this.config;
        String logText = ChuckContentProvider.getLogText(contextProvider.context);
        File file = new File(contextProvider.context.getCacheDir(), "chuck_log");
        // mkdir creates only the last directory, and the message is logged only when this call
        // created it, not when it already existed.
        if (!file.exists() && file.mkdir()) {
            timber.log.Timber.v("Created directory for log folder :%s", new Object[]{file.getAbsolutePath()});
        }
        File logFile = new File(file, "localLog.log");
        FileWriter fileWriter = null;
        BufferedWriter bufferedWriter = null;
        try {
            // FileWriter truncates any earlier localLog.log, so the file holds only the latest
            // dump.
            fileWriter = new FileWriter(logFile.getAbsolutePath());
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(logText);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) {
                    // Closing the BufferedWriter closes the FileWriter too, so the second close
                    // has no effect.
                    bufferedWriter.close();
                }
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new Pair2<>(message, logFile.getAbsolutePath());
    }
}
