/*
 * Saves a known score array through LevelStore.saveScores, wipes the in-memory arrays and reloads
 * them with loadAll, then checks the stored record's layout. It also overwrites that record with a
 * truncated copy or one with a changed version, and checks that loadAll falls back to DEFAULTS.
 * LevelStore's static arrays and the RecordStorage record named RECORD are shared across tests.
 * Each test therefore starts with saveThenReload, so that a known version-1 record is in place
 * first.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platforms.Android.RecordStorage;
import platforms.Android.Started;

/**
 * LevelStore's score record: a masked version-1 record that loadAll reads back, and the defaults
 * (level_max 8640, gg 2880/5760/8640, the rest 0) when the record is gone, of another version or cut
 * short.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelStoreTest extends Started {
    private static final String RECORD = "PersistentVariablesRecord";
    /**
     * Entries not set in the static block stay 0, so only indexes 0, 2, 3 and 4 differ from zero.
     */
    private static final int[] DEFAULTS = new int[35];

    static {
        DEFAULTS[0] = 8640;
        DEFAULTS[2] = 2880;
        DEFAULTS[3] = 5760;
        DEFAULTS[4] = 8640;
    }

    private static int[] scores() {
        int[] s = new int[35];
        for (int i = 0; i < s.length; i++) {
            // Each index gets its own value (index 34 holds 1034), so a shifted or swapped entry
            // changes the string comparison.
            s[i] = 1000 + i;
        }
        return s;
    }

    private static void saveThenReload() throws IOException {
        System.arraycopy(scores(), 0, LevelStore.levelScores, 0, 35);
        LevelStore.saveScores();
        // Both the scores and flag 32 are set to values a correct reload must overwrite, so a
        // loadAll that silently does nothing fails the asserts.
        Arrays.fill(LevelStore.levelScores, -1);
        LevelStore.levelFlags[32] = 7;
        LevelStore.loadAll();
    }

    @Test
    public void scoresRoundTripThroughAMaskedRecord() throws IOException {
        saveThenReload();
        assertEquals(Arrays.toString(scores()), Arrays.toString(LevelStore.levelScores));
        assertEquals(0, LevelStore.levelFlags[32]);
        byte[] record = RecordStorage.readRecord(RECORD);
        // readInt takes the first four bytes big-endian, so the record must start with the int
        // version 1.
        assertEquals(1, new DataInputStream(new ByteArrayInputStream(record)).readInt());
        // ISO-8859-1 maps each byte to exactly one char, so a plain-text key name anywhere in the
        // record would appear as a substring.
        assertFalse(new String(record, "ISO-8859-1").contains("level_max"));
    }

    private static void assertDefaultsAfterReload(byte[] record) throws IOException {
        RecordStorage.writeRecord(RECORD, record);
        LevelStore.loadAll();
        assertEquals(Arrays.toString(DEFAULTS), Arrays.toString(LevelStore.levelScores));
    }

    @Test
    public void recordOfAnotherVersionOrCutShortGivesTheDefaults() throws IOException {
        saveThenReload();
        byte[] record = RecordStorage.readRecord(RECORD);
        // Dropping the last two bytes leaves a record too short for its content.
        assertDefaultsAfterReload(Arrays.copyOf(record, record.length - 2));
        // Because the first four bytes read as the int 1, byte 3 is its low byte, and writing 2
        // there turns the version into 2.
        record[3] = 2;
        assertDefaultsAfterReload(record);
    }

    @Test
    public void deleteRecordDropsItAndResetsTheScores() throws IOException {
        saveThenReload();
        LevelStore.deleteRecord();
        assertNull(RecordStorage.readRecord(RECORD));
        assertEquals(Arrays.toString(DEFAULTS), Arrays.toString(LevelStore.levelScores));
        // With no record left, loadAll must produce the same defaults that deleteRecord set in
        // memory.
        LevelStore.loadAll();
        assertEquals(Arrays.toString(DEFAULTS), Arrays.toString(LevelStore.levelScores));
    }
}
