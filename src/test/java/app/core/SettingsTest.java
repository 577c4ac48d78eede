/*
 * Drives Settings.load and Settings.save through the "configuration" entry in Storage. That entry
 * holds a UTF tag followed by the ints level, volume and scale in that order. The helper store
 * writes such records directly, so load can be fed stored values that bypass the setters, a wrong
 * tag, or too few ints.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.Started;
import platforms.Android.Storage;

/**
 * Settings: the stored record is read back in its order, the volume is clamped to 0..100, and a
 * record with another tag or cut short brings back the defaults (0, 100, 5) and stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends Started {
    /**
     * writeUTF puts a 2-byte length before the text, and each writeInt adds 4 big-endian bytes;
     * the test reads the same layout back at 162.
     */
    private static void store(String tag, int... values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(tag);
        for (int v : values) {
            out.writeInt(v);
        }
        Storage.write("configuration", bytes.toByteArray());
    }

    private static void assertSettings(int level, int volume, int scale) {
        assertEquals(level, Settings.getLevel());
        assertEquals(volume, Settings.getVolume());
        assertEquals(scale, Settings.getScale());
    }

    @Test
    public void savedValuesAreReadBack() throws IOException {
        Settings.setLevel(3);
        Settings.setVolume(40);
        Settings.save();
        Settings.setLevel(0);
        Settings.setVolume(100);
        Settings.load();
        // Scale is never set, so 5 here is the stored default; level 3 and volume 40 show that
        // load replaced the values set just before.
        assertSettings(3, 40, 5);
        store(Projection.STORE_TAG, 7, 55, 9);
        Settings.load();
        assertSettings(7, 55, 9);
    }

    @Test
    public void volumeIsClampedTo0To100() throws IOException {
        // The stored 150 never passes through setVolume, so the clamp to 100 has to happen in load
        // itself.
        store(Projection.STORE_TAG, 1, 150, 5);
        Settings.load();
        assertEquals(100, Settings.getVolume());
        Settings.setVolume(-5);
        assertEquals(0, Settings.getVolume());
    }

    @Test
    public void damagedRecordBringsBackAndStoresTheDefaults() throws IOException {
        store("other", 7, 55, 9);
        // Level 4 is set before load so that the 0 afterwards proves the defaults replaced it.
        Settings.setLevel(4);
        Settings.load();
        assertSettings(0, 100, 5);
        // The defaults must also have been written back, in the same tag-then-three-ints layout.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(Storage.read("configuration")));
        assertEquals(Projection.STORE_TAG, in.readUTF());
        assertEquals(0, in.readInt());
        assertEquals(100, in.readInt());
        assertEquals(5, in.readInt());
        // With only one int after the tag, reading volume runs out of bytes, which must again give
        // the defaults.
        store(Projection.STORE_TAG, 7);
        Settings.setLevel(4);
        Settings.load();
        assertSettings(0, 100, 5);
    }
}
