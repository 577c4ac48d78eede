/*
 * Stores level, volume and scale as three ints under the storage key "configuration", after a
 * leading Projection.STORE_TAG string. load accepts a record only when the tag matches. When the
 * record is missing, has the wrong tag or fails to read, load falls back to the defaults and
 * writes them back at once.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import platforms.Android.Storage;
import platforms.media.GameResources;

public final class Settings {
    private static int level = 0;
    private static int volume = 100;
    private static int scale = 5;

    public static void load() throws IOException {
        // With no stored record, the defaults are applied and saved.
        if (!hasStored()) {
            resetDefaults();
        } else {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(Storage.read("configuration"));
            DataInputStream dataStream = new DataInputStream(byteStream);
            try {
                if (!dataStream.readUTF().equals(Projection.STORE_TAG)) {
                    resetDefaults();
                } else {
                    // Read in the same order save writes them: level, volume, scale.
                    setLevel(dataStream.readInt());
                    setVolume(dataStream.readInt());
                    setScale(dataStream.readInt());
                }
            } catch (Exception e) {
                resetDefaults();
            }
        }
    }

    public static void setLevel(int level) {
        Settings.level = level;
    }

    public static void save() throws IOException {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        dataStream.writeUTF(Projection.STORE_TAG);
        dataStream.writeInt(level);
        dataStream.writeInt(volume);
        dataStream.writeInt(scale);
        dataStream.flush();
        try {
            // A failed write is swallowed, so the in-memory values stay set even though nothing
            // was stored.
            Storage.write("configuration", byteStream.toByteArray());
        } catch (Exception e) {
        }
        byteStream.close();
    }

    public static void setVolume(int volume) {
        // Clamped to 0..100 before storing, and the same value sets the sound volume.
        volume = volume > 100 ? 100 : volume;
        volume = volume < 0 ? 0 : volume;
        Settings.volume = volume;
        GameResources.setVolume(volume);
    }

    public static int getLevel() {
        return level;
    }

    /**
     * Private, so only load changes the scale in the shown code.
     */
    private static void setScale(int scale) {
        Settings.scale = scale;
    }

    public static int getVolume() {
        return volume;
    }

    public static int getScale() {
        return scale;
    }

    private static boolean hasStored() {
        return Storage.exists("configuration");
    }

    private static void resetDefaults() throws IOException {
        level = 0;
        // Goes through setVolume so the sound volume is updated as well.
        setVolume(100);
        scale = 5;
        Settings.scale = 5;
        // Saving here means the next load finds a valid record.
        Settings.save();
    }
}
