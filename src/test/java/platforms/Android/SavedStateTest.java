package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core.LevelStore;
import app.core.Settings;
import console.ConsoleService;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import platforms.media.GameResources;

/**
 * The saved state across a restart of the Activity: settings stored when it leaves the
 * foreground and read back when it starts, scores saved at each room change and reported to the
 * console service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class SavedStateTest extends Started {
    /**
     * Name of the record that holds the scores.
     */
    private static final String SCORES = "PersistentVariablesRecord";

    /** The volume of the last playback of the button sound (index 2). */
    private static float buttonVolume() {
        List<ShadowSoundPool.Playback> plays = shadowOf(GameResources.soundPool).getResourcePlaybacks(R.raw.sound_2);
        // The last playback is the press just made.
        return plays.get(plays.size() - 1).leftVolume;
    }

    @Test
    public void settingsAreReadBackAtTheNextStartADamagedRecordGivesTheDefaults() throws IOException {
        // a first start with no stored settings plays at full volume
        Drive.open(2);
        Drive.press(11, 0);
        // Volume 1.0 with no stored settings.
        assertEquals(1f, buttonVolume(), 0);
        Settings.setLevel(4);
        Settings.setVolume(30);
        // Leaving the foreground stores the settings.
        Started.stop(game);
        // the scale, which only the stored record sets, is the record's last int
        byte[] record = Storage.read("configuration");
        record[record.length - 1] = 9;
        Storage.write("configuration", record);
        // Set in memory to other values so that the ones read back must come from the record.
        Settings.setLevel(0);
        Settings.setVolume(100);
        game = Started.game();
        assertEquals(4, Settings.getLevel());
        assertEquals(30, Settings.getVolume());
        assertEquals(9, Settings.getScale());
        // the stored volume is the sound volume: a menu button plays at 30
        Drive.open(2);
        Drive.press(11, 0);
        // A volume of 30 plays at 0.3.
        assertEquals(0.3f, buttonVolume(), 0);
        Started.stop(game);
        // A three-byte record is too short to read, so every setting falls back to its default.
        Storage.write("configuration", new byte[] {0, 40, 's'});
        game = Started.game();
        assertEquals(0, Settings.getLevel());
        assertEquals(100, Settings.getVolume());
        assertEquals(5, Settings.getScale());
    }

    @Test
    public void scoresAreReportedAtEachSaveReadBackAtTheNextStartAndDeleted() throws IOException {
        ConsoleService.posted.removeAllElements();
        LevelStore.levelScores[0] = 5 * 2880;
        // 14 * 2880.
        LevelStore.levelScores[5] = 40320;
        Drive.open(2);
        // one post for the score table and one for the (empty) platform table
        assertEquals(2, ConsoleService.posted.size());
        // The score is posted as the raw fixed-point value: 5 * 2880 = 14400.
        assertTrue(((String) ConsoleService.posted.firstElement()).contains("level_max$7aa53739-9036-42d8-96e9-cd6b73156240@1=14400;"));
        // Opening a room saves the scores.
        assertNotNull(RecordStorage.readRecord(SCORES));
        Started.stop(game);
        // Zeroed in memory, so the values checked next come from the record.
        Arrays.fill(LevelStore.levelScores, 0);
        game = Started.game();
        assertEquals(14400, LevelStore.levelScores[0]);
        assertEquals(40320, LevelStore.levelScores[5]);
        LevelStore.deleteRecord();
        assertNull(RecordStorage.readRecord(SCORES));
        Started.stop(game);
        game = Started.game();
        // Starting with no record gives level 0 a score of 8640 (3 * 2880), not 0.
        assertEquals(8640, LevelStore.levelScores[0]);
    }
}
