/*
 * Keeps one text value in a file named server_instance.txt in the Google Drive appDataFolder,
 * using the Drive client from the holder. findFileId pages through the list results looking for
 * the file. getFileId returns the cached id, or else finds the file, or else creates it and caches
 * the new id. writeInstance overwrites the file's content and readInstance reads it back. Every
 * public operation throws a plain Exception when the holder has no Drive client.
 */
package app.usher;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;

public class DriveServerInstanceStore implements SessionMarker {

    public String cachedFileId;

    public final DriveHolder authProvider;

    public DriveServerInstanceStore(DriveHolder authManager) {
        this.authProvider = authManager;
    }

    public boolean hasInstance() throws Exception {
        String fileId = findFileId();
        return (fileId == null || fileId.length() <= 0) ? false : true;
    }

    public final String getFileId() throws Exception {
        if (this.authProvider.getDrive() == null) {
            throw new Exception("Not authorized");
        }
        String str = this.cachedFileId;
        // Only the id of a file created here is cached. An id found by search is returned but not
        // stored, so later calls search again.
        if (str != null) {
            return str;
        }
        String findFileId = findFileId();
        if (findFileId == null || findFileId.length() <= 0) {
            // Creates the file in appDataFolder as text/plain and asks for only its id in the
            // response.
            File fileMetadata = new File().setParents(Collections.singletonList("appDataFolder")).setMimeType("text/plain").setName("server_instance.txt");
            File file = this.authProvider.getDrive().files().create(fileMetadata).setFields("id").execute();
            if (file == null) {
                throw new IllegalStateException("create file fail");
            }
            this.cachedFileId = file.getId();
            findFileId = this.cachedFileId;
        }
        return findFileId;
    }

    public final String findFileId() throws Exception {
        if (this.authProvider.getDrive() == null) {
            throw new Exception("Not authorized");
        }
        String str = null;
        do {
            // Lists files in appDataFolder, asking only for ids, names and the next page token. A
            // page with no files moves on to the next token until none is left.
            FileList result = this.authProvider.getDrive().files().list().setQ("mimeType='text/plain'").setQ("name='server_instance.txt'").setSpaces("appDataFolder").setFields("nextPageToken, files(id, name)").setPageToken(str).execute();
            // A null response is treated as not found.
            if (result == null) {
                return null;
            }
            if (result.getFiles() != null && result.getFiles().size() > 0) {
                // If several files share the name, the first one listed wins.
                return result.getFiles().get(0).getId();
            }
            str = result.getNextPageToken();
        } while (str != null);
        return null;
    }

    public void writeInstance(String serverInstance) throws Exception {
        timber.log.Timber.v(serverInstance, new Object[0]);
        String fileId = getFileId();
        // Replaces the whole content with the new value and keeps the same file name.
        this.authProvider.getDrive().files().update(fileId, new File().setName("server_instance.txt"), ByteArrayContent.fromString("text/plain", serverInstance)).execute();
    }

    public String readInstance() throws Exception {
        String fileId = getFileId();
        String name = this.authProvider.getDrive().files().get(fileId).execute().getName();
        try (InputStream inputStream = this.authProvider.getDrive().files().get(fileId).executeMediaAsInputStream();
             BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder stringBuilder = new StringBuilder();
            // readLine strips line terminators, so the lines are joined without separators and any
            // line breaks in the stored value are lost.
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuilder.append(readLine);
            }
            return stringBuilder.toString();
        }
    }

}
