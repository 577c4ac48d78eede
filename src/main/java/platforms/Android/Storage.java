package platforms.Android;

import android.util.AtomicFile;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Key to bytes store for the settings, one file per key ("cfg_" + key) in the Activity's private
 * files directory. A write replaces the file atomically.
 */
public final class Storage {
    static AtomicFile file(String name) {
        // Needs SolonGame.instance, so storage works only after onCreate has set it.
        return new AtomicFile(new File(SolonGame.instance.getFilesDir(), name));
    }

    /** Writes the whole file through a temporary one, so a failed write leaves the old bytes. */
    static void save(AtomicFile file, byte[] data) throws IOException {
        // Nothing replaces the old bytes until finishWrite; failWrite keeps them.
        FileOutputStream out = file.startWrite();
        try {
            out.write(data);
        } catch (IOException e) {
            file.failWrite(out);
            throw e;
        }
        file.finishWrite(out);
    }

    public static boolean exists(String key) {
        return file("cfg_" + key).getBaseFile().exists();
    }

    public static byte[] read(String key) throws IOException {
        // Throws when the file is absent; check exists first.
        return file("cfg_" + key).readFully();
    }

    public static void write(String key, byte[] data) throws IOException {
        save(file("cfg_" + key), data);
    }
}
