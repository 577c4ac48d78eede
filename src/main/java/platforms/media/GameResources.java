package platforms.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;
import platforms.Android.DrawView;
import platforms.Android.R;
import platforms.Android.SolonGame;

/**
 * The game's assets and object pools. init() loads from the assets: data/strings.txt (the
 * strings), data/presets.txt (the text styles), data/sprites.txt (the frames of each sprite type,
 * images under art/) and data/frames.txt (the TorusGrid level grids); the sounds are the raw
 * resources sound_0..3, shared by all object types.
 */
public final class GameResources {
    public static String[] strings;
    /** Plays the sounds; created by the first init. */
    public static SoundPool soundPool;
    private static final int[] soundIds = new int[4];
    private static int volume = 100;
    /** Sprite type to its sequence table (sequence id to DrawView.Sequence). */
    private static final Hashtable sprites = new Hashtable();
    private static final Hashtable images = new Hashtable();
    private static final Hashtable levelGrids = new Hashtable();
    /** Pools 0 Actor, 1 DrawView, 2 Poolable, 3 LayoutRenderer. */
    private static final Vector[] pools = {new Vector(), new Vector(), new Vector(), new Vector()};

    /** The lines of a text asset, without blank lines and '#' comments. */
    private static Vector rows(String path) throws IOException {
        String[] lines = new String(SolonGame.loadResource(path), "UTF-8").split("\r?\n");
        Vector rows = new Vector();
        for (int i = 0; i < lines.length; i++) {
            // Only a '#' in the first column marks a comment; kept rows are trimmed.
            if (lines[i].trim().length() > 0 && !lines[i].startsWith("#")) {
                rows.addElement(lines[i].trim());
            }
        }
        return rows;
    }

    /** The ids of a list such as "18-22,24". */
    private static Vector ids(String list) {
        Vector ids = new Vector();
        String[] parts = list.split(",");
        for (int i = 0; i < parts.length; i++) {
            int dash = parts[i].indexOf('-');
            // "18-22,24" gives 18, 19, 20, 21, 22, 24; a range whose last is below its first gives
            // none.
            int first = Integer.parseInt(dash < 0 ? parts[i] : parts[i].substring(0, dash));
            int last = dash < 0 ? first : Integer.parseInt(parts[i].substring(dash + 1));
            for (int id = first; id <= last; id++) {
                ids.addElement(new Integer(id));
            }
        }
        return ids;
    }

    private static Bitmap image(String name) throws IOException {
        // Each image is decoded once and shared by every sequence that names it.
        Bitmap image = (Bitmap) images.get(name);
        if (image == null) {
            byte[] png = SolonGame.loadResource("art/" + name + ".png");
            image = BitmapFactory.decodeByteArray(png, 0, png.length);
            images.put(name, image);
        }
        return image;
    }

    /** Lines "index text"; unlisted indices stay null (no text). */
    private static void loadStrings() throws IOException {
        Vector rows = rows("data/strings.txt");
        Vector texts = new Vector();
        for (int i = 0; i < rows.size(); i++) {
            String row = (String) rows.elementAt(i);
            int space = row.indexOf(' ');
            // Each line needs a space after the index, or parsing throws.
            int index = Integer.parseInt(row.substring(0, space));
            if (texts.size() <= index) {
                // Gaps are filled with null; a repeated index keeps the last text.
                texts.setSize(index + 1);
            }
            texts.setElementAt(row.substring(space + 1), index);
        }
        strings = new String[texts.size()];
        texts.copyInto(strings);
    }

    /** Lines "height colour bold": text height in units, colour as hex ARGB, bold 1 or 0. */
    private static void loadPresets() throws IOException {
        Vector rows = rows("data/presets.txt");
        // A preset's index is its row's position once blank and comment lines are dropped.
        AudioPlayer.presets = new AudioPlayer[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            String[] f = ((String) rows.elementAt(i)).split("\\s+");
            // Units to fixed point at 2880 each, so 3 gives 8640. The colour goes through
            // Long.parseLong because "FF000000" overflows Integer.parseInt; the int cast keeps its
            // 32 bits. Only "1" means bold.
            AudioPlayer.presets[i] = new AudioPlayer(Integer.parseInt(f[0]) * 2880,
                    (int) Long.parseLong(f[1], 16), f[2].equals("1"));
        }
    }

    /**
     * Lines "types sequences frames WxH [word]": types and sequences are id lists, sequences "*"
     * for any id without its own line; frames are image names joined by '+'; the size is in units;
     * a word "#n" is the sequence id minus n.
     */
    private static void loadSprites() throws IOException {
        Vector rows = rows("data/sprites.txt");
        for (int i = 0; i < rows.size(); i++) {
            String[] f = ((String) rows.elementAt(i)).split("\\s+");
            String[] names = f[2].split("\\+");
            // One frames array is shared by every type and sequence of the line.
            Bitmap[] frames = new Bitmap[names.length];
            for (int j = 0; j < names.length; j++) {
                frames[j] = image(names[j]);
            }
            int cross = f[3].indexOf('x');
            // "4x2" gives 11520 by 5760 in fixed point.
            int width = Integer.parseInt(f[3].substring(0, cross)) * 2880;
            int height = Integer.parseInt(f[3].substring(cross + 1)) * 2880;
            String word = f.length > 4 ? f[4] : null;
            Vector types = ids(f[0]);
            Vector sequences = f[1].equals("*") ? null : ids(f[1]);
            for (int t = 0; t < types.size(); t++) {
                // A type named on several lines collects all their sequences; a repeated id keeps
                // the later line's.
                Hashtable table = (Hashtable) sprites.get(types.elementAt(t));
                if (table == null) {
                    table = new Hashtable();
                    sprites.put(types.elementAt(t), table);
                }
                if (sequences == null) {
                    // "*" lines fill the ANY fallback that DrawView shows for ids without their
                    // own sequence.
                    table.put(DrawView.ANY, new DrawView.Sequence(frames, width, height, word));
                }
                for (int s = 0; sequences != null && s < sequences.size(); s++) {
                    Integer id = (Integer) sequences.elementAt(s);
                    String text = word != null && word.startsWith("#")
                            ? String.valueOf(id.intValue() - Integer.parseInt(word.substring(1))) : word;
                    table.put(id, new DrawView.Sequence(frames, width, height, text));
                }
            }
        }
    }

    /** Lines "level: row / row ...", each row the tile ids of one grid row. */
    private static void loadLevelGrids() throws IOException {
        Vector rows = rows("data/frames.txt");
        for (int i = 0; i < rows.size(); i++) {
            String row = (String) rows.elementAt(i);
            int colon = row.indexOf(':');
            String[] lines = row.substring(colon + 1).trim().split("\\s*/\\s*");
            // Columns are counted from the first row; a shorter later row throws. Example "3: 1 2
            // / 3 4 / 5 6" gives level 3 with 2 columns and 3 rows, cells[1][0] = 2.
            int[][] cells = new int[lines[0].split("\\s+").length][lines.length];
            for (int r = 0; r < lines.length; r++) {
                String[] ids = lines[r].split("\\s+");
                for (int c = 0; c < cells.length; c++) {
                    cells[c][r] = Integer.parseInt(ids[c]);
                }
            }
            // The text before the colon is the level number.
            levelGrids.put(new Integer(row.substring(0, colon).trim()), cells);
        }
    }

    public static void init() {
        try {
            loadStrings();
            loadPresets();
            loadSprites();
            loadLevelGrids();
        } catch (IOException e) {
            // A missing or unreadable asset stops startup with an unchecked exception.
            throw new RuntimeException(e.toString());
        }
        // init runs on every onCreate; the tables are refilled, sprite entries with the same keys
        // replaced, but the SoundPool is made only once.
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(4).build();
            int[] raw = {R.raw.sound_0, R.raw.sound_1, R.raw.sound_2, R.raw.sound_3};
            for (int i = 0; i < raw.length; i++) {
                // SoundPool loads asynchronously; a sound played before its load finishes is not
                // heard.
                soundIds[i] = soundPool.load(SolonGame.instance, raw[i], 1);
            }
        }
    }

    /** The tile ids of TorusGrid level, indexed [column][row]. */
    public static int[][] getLevelGrid(int level) {
        // null for a level without a line in frames.txt.
        return (int[][]) levelGrids.get(new Integer(level));
    }

    /**
     * Gives view the frames of sprite type, showing sequence; false when the type has no frames.
     */
    public static boolean initView(DrawView view, int type, int sequence, boolean mirror) {
        Hashtable table = (Hashtable) sprites.get(new Integer(type));
        if (table == null) {
            return false;
        }
        view.load(table, mirror);
        // Plays the sequence looping from its first frame.
        view.play(sequence, true);
        return true;
    }

    /**
     * Pools the item; it is reset when it is taken again, because SpriteWorld.removeSprite still
     * reads the sprite's actor and view after releasing them.
     */
    public static void releaseResource(PoolItem item, int pool) {
        // pool must be 0..3, as listed at pools.
        pools[pool].addElement(item);
    }

    /** A pooled item of the pool, reset, or null when it is empty. */
    public static PoolItem take(int pool) {
        Vector items = pools[pool];
        if (items.isEmpty()) {
            return null;
        }
        PoolItem item = (PoolItem) items.lastElement();
        // Last in, first out.
        items.removeElementAt(items.size() - 1);
        item.reset();
        return item;
    }

    /** Volume 0..100 of all game sound. */
    public static void setVolume(int volume) {
        GameResources.volume = volume;
    }

    /** Plays sound index of object type at the volume; silent at volume 0 and for an unknown index. */
    public static void playSound(int index, int type) {
        if (volume > 0 && index >= 0 && index < soundIds.length) {
            // Volume 50 plays at 0.5 on both channels; loop 0 plays once at normal rate.
            soundPool.play(soundIds[index], volume / 100f, volume / 100f, 1, 0, 1f);
        }
    }
}
