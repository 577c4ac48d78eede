package platforms.Android;

import android.util.AtomicFile;
import java.io.IOException;

/**
 * Key to bytes store for the score record, one file per key ("rs_" + key) beside the settings
 * (Storage).
 */
public final class RecordStorage {
    /** The record's bytes, or null when there is none. */
    public static byte[] readRecord(String key) throws IOException {
        // The "rs_" prefix keeps records apart from the "cfg_" settings files in the same
        // directory.
        AtomicFile file = Storage.file("rs_" + key);
        return file.getBaseFile().exists() ? file.readFully() : null;
    }

    public static void writeRecord(String key, byte[] data) throws IOException {
        Storage.save(Storage.file("rs_" + key), data);
    }

    /** Deletes the record; a missing one is no error. */
    public static void deleteRecord(String key) {
        // Removes the file together with its backup.
        Storage.file("rs_" + key).delete();
    }
}
