package game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the tables of the data files (levels.bin, data.bin): each array is a big-endian short
 * length followed by its elements, recursively; short leaves are read with readShort, int leaves
 * with readInt. The target array passed in only selects the element type. Also holds the canvas
 * size in device pixels, set by GameScreen.
 */
public final class ArrayDecoder {

    /**
     * Set in GameScreen.onSizeChanged; 0 until the view is first laid out.
     */
    static int canvasWidth, canvasHeight;

    public static short[] readArray(DataInputStream in, short[][] target) throws IOException {
        // The length is a signed short: 0 gives an empty array, a length above 32767 reads as
        // negative and the allocation throws. A stream that ends early throws EOFException.
        short[] a = new short[in.readShort()];
        for (int i = 0; i < a.length; i++) {
            a[i] = in.readShort();
        }
        return a;
    }

    public static short[][] readArray(DataInputStream in, short[][][] target) throws IOException {
        short[][] a = new short[in.readShort()][];
        for (int i = 0; i < a.length; i++) {
            // The typed null only picks the overload for the next depth down.
            a[i] = readArray(in, (short[][]) null);
        }
        return a;
    }

    public static short[][][] readArray(DataInputStream in, short[][][][] target) throws IOException {
        short[][][] a = new short[in.readShort()][][];
        for (int i = 0; i < a.length; i++) {
            a[i] = readArray(in, (short[][][]) null);
        }
        return a;
    }

    public static int[] readArray(DataInputStream in, int[][] target) throws IOException {
        // The length is still a short here; only the elements are 4-byte ints.
        int[] a = new int[in.readShort()];
        for (int i = 0; i < a.length; i++) {
            a[i] = in.readInt();
        }
        return a;
    }

    public static int[][] readArray(DataInputStream in, int[][][] target) throws IOException {
        int[][] a = new int[in.readShort()][];
        for (int i = 0; i < a.length; i++) {
            a[i] = readArray(in, (int[][]) null);
        }
        return a;
    }

    public static int[][][] readArray(DataInputStream in, int[][][][] target) throws IOException {
        int[][][] a = new int[in.readShort()][][];
        for (int i = 0; i < a.length; i++) {
            a[i] = readArray(in, (int[][][]) null);
        }
        return a;
    }
}
