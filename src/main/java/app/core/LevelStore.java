/*
 * Loads the level tables from two bundled resources and keeps the player's scores in a scrambled
 * record, with all of it held in static fields. loadAll reads levels.bin and data.bin into
 * fixed-capacity arrays, then sets levelFlags and levelScores to defaults and lays any saved
 * values over them. saveScores packs levelScores into key/integer tables, submits two of them to
 * SolonGame.scoreReporter and writes one to local storage through encodeTable. encodeTable and
 * decodeTable share rngState, and each reseeds it before use so both produce the same keystream
 * for a given seed. loadAll has to run first, because it is what allocates levelScores and
 * levelFlags.
 */
package app.core;

import game.ArrayDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import platforms.Android.RecordStorage;
import platforms.Android.SolonGame;

/**
 * Every member is static, so the class acts as one global store. Calling loadAll again replaces
 * every array and buffer, and code still holding an old reference keeps seeing the old data.
 */
public final class LevelStore {

	// Level array maps (from levels.bin)
	public static short[][] levelMaps;

	/**
	 * Up to 188 rows, filled from the first section of data.bin. A section longer than this throws
	 * inside loadAll.
	 */
	public static short[][] tileData;

	/**
	 * Up to 54 rows from the second section of data.bin.
	 */
	public static int[][] objectData;

	/**
	 * Up to 23 two-dimensional entries from the third section of data.bin.
	 */
	public static int[][][] layoutPatches;

	/**
	 * Up to 3 three-dimensional entries from the fourth section of data.bin.
	 */
	public static int[][][][] spriteData;

	/**
	 * Up to 3 two-dimensional entries from the fifth section of data.bin.
	 */
	public static short[][][] paletteData;

	/**
	 * Up to 2 three-dimensional entries from the sixth and last section of data.bin.
	 */
	public static short[][][][] animData;

	/**
	 * The fourteen LevelBuffer fields from here down are each replaced by a new empty instance on
	 * every loadAll. No data from either resource is put into them here.
	 */
	public static LevelBuffer pressStartY;
	public static LevelBuffer pressStartX;
	public static LevelBuffer releaseY;
	public static LevelBuffer releaseX;
	public static LevelBuffer pieceShape;
	public static LevelBuffer pieceMoving;
	public static LevelBuffer topLeftMarkers;
	private static LevelBuffer reserveA;
	public static LevelBuffer topRightMarkers;
	private static LevelBuffer reserveB;
	public static LevelBuffer bottomLeftMarkers;
	public static LevelBuffer tilesetJ;
	public static LevelBuffer tilesetK;
	public static LevelBuffer tilesetL;
	
	public static Poolable spriteRecord = null;
	/**
	 * Shared state of the keystream generator used by encodeTable and decodeTable. Each of them
	 * calls setSeed before drawing bytes, so a call that runs between those two steps would change
	 * the keystream.
	 */
	private static long rngState;
	
	public static int pairRegionId = 0;
	public static int otherSprite = 0;
	public static int parentSprite = 0;
	public static int currentSprite = 0;
	
	public static int pairedSprite = 0;
	
	/**
	 * Thirty-five slots: 0 is level_max, 1 is level_now, 2 to 4 are level_1_gg to level_3_gg
	 * (index N+1), and 5 to 34 are score_1 to score_30 (index k+4).
	 */
	public static int[] levelScores;
	
	/**
	 * Thirty-three slots, indices 0 to 32, all set to zero by resetFlags.
	 */
	public static int[] levelFlags;
	
	public static IdList walkedGroup = null;
	private static IdList pendingCallback = null;
	
	/**
	 * Starts false and is set to true by enablePersistence.
	 */
	public static boolean persistEnabled = false;
	
	/**
	 * Decodes the values from a RecordStore into a hashtable.
	 */
	@SuppressWarnings("unchecked")
	private static Hashtable decodeTable(byte[] obj) throws IOException {
		// A null array, or one whose version field is not 1, gives back this empty table, so the
		// caller keeps its defaults.
		Hashtable hashMap = new Hashtable();
		
		if(obj != null) {
			ByteArrayInputStream in = new ByteArrayInputStream(obj);
			DataInputStream dis = new DataInputStream(in);
			
			// The header is a 4-byte version followed by an 8-byte seed, 12 bytes in all, and the
			// keystream starts right after it.
			int version = dis.readInt();
			
			if(version == 1) {
				long seed = dis.readLong();
				
				// Reseeding with the stored seed repeats the exact keystream encodeTable used. XOR
				// applied twice gives the input back: with plain byte p and key byte k, (p ^ k) ^
				// k == p.
				setSeed(seed);
				
				// The bytes are descrambled in place, so the caller's array holds plain bytes once
				// this returns.
				for(int i = 12; i < obj.length; i++) {
					obj[i] ^= LevelStore.nextRandomByte(); 
				}
				
				in = new ByteArrayInputStream(obj);
				// The new stream starts at offset 0, so the 12 header bytes, now plain again, are
				// skipped before the pairs are read.
				in.skip(12); //Skip past the header!
				dis = new DataInputStream(in);
				
				// Each pair is a modified-UTF-8 key (a 2-byte length, then its bytes) followed by
				// a 4-byte int. A truncated last pair raises EOFException, which reaches
				// loadScores and discards the whole table.
				while(dis.available() > 0) {
					String key = dis.readUTF();
					Integer val = new Integer(dis.readInt());
					// If a key appears twice, the later value replaces the earlier one.
					hashMap.put(key, val);
				}
			}
		}
		
		return hashMap;
	}

	@SuppressWarnings("deprecation")
	public static void loadAll() {
		int i;
		try {
			// Every capacity here is fixed. A count in a resource larger than its array raises
			// ArrayIndexOutOfBoundsException, which the catch below wraps.
			LevelStore.levelMaps = new short[35][];

			LevelStore.tileData = new short[188][];

			LevelStore.objectData = new int[54][];

			LevelStore.layoutPatches = new int[23][][];

			LevelStore.spriteData = new int[3][][][];

			LevelStore.paletteData = new short[3][][];

			LevelStore.animData = new short[2][][][];

			LevelStore.pressStartY = new LevelBuffer();
			LevelStore.pressStartX = new LevelBuffer();
			LevelStore.releaseY = new LevelBuffer();
			LevelStore.releaseX = new LevelBuffer();
			LevelStore.pieceShape = new LevelBuffer();
			LevelStore.pieceMoving = new LevelBuffer();
			LevelStore.topLeftMarkers = new LevelBuffer();
			LevelStore.reserveA = new LevelBuffer();
			LevelStore.topRightMarkers = new LevelBuffer();
			LevelStore.reserveB = new LevelBuffer();
			LevelStore.bottomLeftMarkers = new LevelBuffer();
			LevelStore.tilesetJ = new LevelBuffer();
			LevelStore.tilesetK = new LevelBuffer();
			LevelStore.tilesetL = new LevelBuffer();

			
			// Sized to match the highest index used by resetScores (34) and resetFlags (32).
			LevelStore.levelScores = new int[35]; 
			LevelStore.levelFlags = new int[33];
			
			// Open levels.bin and data.bin
			DataInputStream levelStream = new DataInputStream(new ByteArrayInputStream(loadBytes("/data/levels.bin")));
			// Both resources are read fully into memory before parsing, and each stream is then
			// consumed strictly in order.
			DataInputStream dataStream = new DataInputStream(new ByteArrayInputStream(loadBytes("/data/data.bin")));

			// read level maps size
			int size = levelStream.readShort();
			// levels.bin holds a single section, a short count followed by that many arrays.
			for (i = 0; i < size; i++) {
				// The target array is passed along with the stream so the decoder can choose the
				// element type; the result is stored at index i.
				LevelStore.levelMaps[i] = ArrayDecoder.readArray(levelStream, LevelStore.levelMaps);
			}

			// read tiles size
			size = dataStream.readShort();

			// data.bin holds six sections back to back, each a short count followed by its arrays.
			// They must be read in this order, since nothing in the stream marks where a section
			// begins.
			for (i = 0; i < size; i++) {
				LevelStore.tileData[i] = ArrayDecoder.readArray(dataStream,
						LevelStore.tileData);
			}
			
			// read object size
			size = dataStream.readShort();
			for (i = 0; i < size; i++) {
				LevelStore.objectData[i] = ArrayDecoder.readArray(dataStream,
						LevelStore.objectData);
			}

			// read zone size
			size = dataStream.readShort();

			for (i = 0; i < size; i++) {
				LevelStore.layoutPatches[i] = ArrayDecoder.readArray(dataStream,
						LevelStore.layoutPatches);
			}

			// read sprite size
			size = dataStream.readShort();
			for (i = 0; i < size; i++) {
				LevelStore.spriteData[i] = ArrayDecoder.readArray(dataStream,
						LevelStore.spriteData);
			}

			// read palette size
			size = dataStream.readShort();

			for (i = 0; i < size; i++) {
				LevelStore.paletteData[i] = ArrayDecoder.readArray(dataStream,
						LevelStore.paletteData);
			}

			// read anim size
			size = dataStream.readShort();
			for (i = 0; i < size; i++) {
				LevelStore.animData[i] = ArrayDecoder.readArray(dataStream,
						LevelStore.animData);
			}

			// Closing changes nothing for a byte-array stream, but it keeps the release of both
			// streams in one place.
			levelStream.close();
			dataStream.close();

		} catch (Exception ex) {
			// Any failure while loading, including a missing resource, aborts startup with its cause.
			throw new RuntimeException(ex);
		}
		
		// Order matters: flags and scores are first set to defaults, then loadScores overwrites
		// only the keys found in the record. Any score missing from the record keeps its default.
		LevelStore.resetFlags();
		LevelStore.resetScores();
		LevelStore.loadScores();
	}
	
	/**
	 * Advances the linear congruential generator and returns its top byte,
	 * used as the keystream for the stored record.
	 */
	private static final byte nextRandomByte() {
		// The 64-bit multiply and add wrap modulo 2^64 on overflow, so the state sequence is fully
		// determined by the seed.
		rngState = rngState * 6364136223846793005L + 1442695040888963407L;
		// The top byte is taken because the high bits of an LCG have the longest period.
		return (byte) (rngState >> 56);
	}
	
	/**
	 * Has to be called before the first nextRandomByte of each encode or decode, or the two sides
	 * would XOR with different keystreams.
	 */
	private static final void setSeed(long seed) {
		rngState = seed;
	}
	
	private static byte[] loadBytes(String file) {
		byte[] data = null;
		try {
			// A failure to load the resource is turned into a RuntimeException, so loadAll's catch
			// receives it as the cause.
			data = SolonGame.loadResource(file);
		} catch(Exception e) { throw new RuntimeException(e); }
		return data;
	}
	
	/**
	 * Encodes the hashtable for a record store
	 */
	private static byte[] encodeTable(Hashtable hashMap) throws IOException {
		// Output layout: int version 1, long seed, then a writeUTF key and writeInt value for each
		// entry, with every byte after offset 12 XORed with the keystream.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(out);
		byte[] contents;
		
		dos.writeInt(1); //Version 1 of the storage encoding!
		
		// The seed comes from the clock and is stored unscrambled in the header, which lets
		// decodeTable rebuild the keystream. The same scores therefore produce different bytes on
		// each save.
		long seed = System.currentTimeMillis();
		dos.writeLong(seed);
		
		// For a null table only the 12-byte header is written. decodeTable reads that back as an
		// empty table.
		if(hashMap == null) {
			contents = out.toByteArray();
		} else {
			// Hashtable enumeration order is not defined. That is harmless because decodeTable
			// rebuilds a map by key.
			Enumeration keys = hashMap.keys();
			
			while(keys.hasMoreElements()) {
				String key = (String)keys.nextElement();
				dos.writeUTF(key);
				dos.writeInt(((Integer)hashMap.get(key)).intValue());
			}
			
			contents = out.toByteArray();
			
			// Reseeding here makes the keystream start at the seed written into the header,
			// whatever the generator was doing before.
			LevelStore.setSeed(seed);
			
			for(int i = 12; i < contents.length; i++) {
				contents[i] = (byte)(contents[i] ^ LevelStore.nextRandomByte()); 
			}
		}
		
		return contents;
	}
	
	/**
	 * Enables state persistence for this app.
	 */
	public static void enablePersistence() {
		try {
			// Only the flag is set. Nothing else is opened or prepared.
			persistEnabled = true;
		} catch(Exception e) { }
	}

	/**
	 * Saves the scores to a persistent recordStore.
	 */
	public static void saveScores() {
		
		// originalTable goes to local storage, reportedTable is submitted with false, and
		// googleTable is submitted with true.
		Hashtable originalTable, reportedTable, googleTable;
		
		try {
			
			// Each key is a name followed by one fixed suffix. loadScores looks up the exact same
			// strings, so changing a key here without changing it there leaves the saved value
			// unread.
			originalTable = new Hashtable();
			reportedTable = new Hashtable();
			googleTable = new Hashtable();
			
			// score_k is taken from levelScores[k+4]. For example, score_30 comes from index 34
			// and score_1 from index 5.
			originalTable.put("score_30$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[30+4]));
			reportedTable.put("score_30$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[30+4]));

		
			originalTable.put("score_29$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[29+4]));
			reportedTable.put("score_29$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[29+4]));

		
			originalTable.put("score_28$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[28+4]));
			reportedTable.put("score_28$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[28+4]));

		
			originalTable.put("score_27$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[27+4]));
			reportedTable.put("score_27$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[27+4]));

		
			originalTable.put("score_26$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[26+4]));
			reportedTable.put("score_26$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[26+4]));

		
			originalTable.put("score_25$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[25+4]));
			reportedTable.put("score_25$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[25+4]));

		
			originalTable.put("score_24$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[24+4]));
			reportedTable.put("score_24$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[24+4]));

		
			originalTable.put("score_23$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[23+4]));
			reportedTable.put("score_23$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[23+4]));

		
			originalTable.put("score_22$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[22+4]));
			reportedTable.put("score_22$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[22+4]));

		
			originalTable.put("score_21$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[21+4]));
			reportedTable.put("score_21$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[21+4]));

		
			originalTable.put("score_20$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[20+4]));
			reportedTable.put("score_20$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[20+4]));

		
			originalTable.put("score_19$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[19+4]));
			reportedTable.put("score_19$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[19+4]));

		
			originalTable.put("score_18$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[18+4]));
			reportedTable.put("score_18$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[18+4]));

		
			originalTable.put("score_17$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[17+4]));
			reportedTable.put("score_17$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[17+4]));

		
			originalTable.put("score_16$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[16+4]));
			reportedTable.put("score_16$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[16+4]));

		
			originalTable.put("score_15$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[15+4]));
			reportedTable.put("score_15$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[15+4]));

		
			originalTable.put("score_14$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[14+4]));
			reportedTable.put("score_14$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[14+4]));

		
			originalTable.put("score_13$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[13+4]));
			reportedTable.put("score_13$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[13+4]));

		
			originalTable.put("score_12$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[12+4]));
			reportedTable.put("score_12$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[12+4]));

		
			originalTable.put("score_11$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[11+4]));
			reportedTable.put("score_11$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[11+4]));

		
			originalTable.put("score_10$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[10+4]));
			reportedTable.put("score_10$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[10+4]));

		
			originalTable.put("score_9$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[9+4]));
			reportedTable.put("score_9$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[9+4]));

		
			originalTable.put("score_8$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[8+4]));
			reportedTable.put("score_8$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[8+4]));

		
			originalTable.put("score_7$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[7+4]));
			reportedTable.put("score_7$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[7+4]));

		
			originalTable.put("score_6$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[6+4]));
			reportedTable.put("score_6$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[6+4]));

		
			originalTable.put("score_5$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[5+4]));
			reportedTable.put("score_5$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[5+4]));

		
			originalTable.put("score_4$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[4+4]));
			reportedTable.put("score_4$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[4+4]));

		
			originalTable.put("score_3$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[3+4]));
			reportedTable.put("score_3$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[3+4]));

		
			originalTable.put("score_2$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[2+4]));
			reportedTable.put("score_2$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[2+4]));

		
			originalTable.put("score_1$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[1+4]));
			reportedTable.put("score_1$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[1+4]));

		
			// level_N_gg is taken from levelScores[N+1], so level_3_gg comes from 4, level_2_gg
			// from 3 and level_1_gg from 2.
			originalTable.put("level_3_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[2+2]));
			reportedTable.put("level_3_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[2+2]));

		
			originalTable.put("level_2_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[1+2]));
			reportedTable.put("level_2_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[1+2]));

		
			originalTable.put("level_1_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[2]));
			reportedTable.put("level_1_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[2]));

		
			// level_now comes from index 1 and level_max from index 0, which completes the mapping
			// of all 35 slots.
			originalTable.put("level_now$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[1]));
			reportedTable.put("level_now$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[1]));

		
			originalTable.put("level_max$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[0]));
			reportedTable.put("level_max$7aa53739-9036-42d8-96e9-cd6b73156240@1", new Integer(levelScores[0]));

			
		} catch(Exception e) { 
			// If any put fails, for example when levelScores has not been allocated yet, nothing
			// is submitted or written.
			return;
		}
		
		try {
			 // Each submission and the local write sit in their own try, so a failing reporter
			 // does not stop the record from being saved.
			 SolonGame.scoreReporter.submit(reportedTable,false);
		} catch(Exception e) { }
		
		try {
			 SolonGame.scoreReporter.submit(googleTable,true);
		} catch(Exception e) { }
		
		// The record name matches the one loadScores and deleteRecord use.
		try {
			// Store to local recordStores
			RecordStorage.writeRecord("PersistentVariablesRecord", encodeTable(originalTable));
		} catch(Exception e) { }
	}

	/**
	 * Removes the score record.
	 */
	public static void deleteRecord() {
		// The stored record is deleted and the in-memory scores go back to their defaults, so the
		// two agree. levelFlags stays as it is.
		RecordStorage.deleteRecord("PersistentVariablesRecord");
		
		resetScores();
	}
	
	/**
	 * Resets the scores to their defaults.
	 */
	private static void resetScores() {
		// The thirty per-level scores, indices 34 down to 5, start at zero.
		levelScores[30+4] = 0;
		levelScores[29+4] = 0;
		levelScores[28+4] = 0;
		levelScores[27+4] = 0;
		levelScores[26+4] = 0;
		levelScores[25+4] = 0;
		levelScores[24+4] = 0;
		levelScores[23+4] = 0;
		levelScores[22+4] = 0;
		levelScores[21+4] = 0;
		levelScores[20+4] = 0;
		levelScores[19+4] = 0;
		levelScores[18+4] = 0;
		levelScores[17+4] = 0;
		levelScores[16+4] = 0;
		levelScores[15+4] = 0;
		levelScores[14+4] = 0;
		levelScores[13+4] = 0;
		levelScores[12+4] = 0;
		levelScores[11+4] = 0;
		levelScores[10+4] = 0;
		levelScores[9+4] = 0;
		levelScores[8+4] = 0;
		levelScores[7+4] = 0;
		levelScores[6+4] = 0;
		levelScores[5+4] = 0;
		levelScores[4+4] = 0;
		levelScores[3+4] = 0;
		levelScores[2+4] = 0;
		levelScores[1+4] = 0;
		// The defaults step by 2880: 2880, 5760 and 8640. level_max starts at 8640, the same value
		// as level_3_gg.
		levelScores[4] = 8640; // level_3_gg
		levelScores[3] = 5760; // level_2_gg
		levelScores[2] = 2880; // level_1_gg
		levelScores[1] = 0; // level_now
		
    	levelScores[0] = 8640; // level_max

	}
	
    /**
     * Loads the score from a persistent recordStore.
     */
    private static void loadScores() {
    	
    	Hashtable hashMap;
    	
    	// Any exception here, from reading the record or from decoding, is swallowed, and the
    	// scores keep the defaults set just before.
    	try {
	    	byte[] byteArray = RecordStorage.readRecord("PersistentVariablesRecord");
	    	
	    	// When there is no record, an empty table is used, so none of the checks below change
	    	// anything.
	    	if(byteArray != null) {
	    		hashMap = decodeTable(byteArray);
	    	} else {
	    		hashMap = new Hashtable();
	    	}
	    	
			// A value is copied only when its key is present. A record saved with fewer keys still
			// loads, and the missing slots keep their defaults.
			if(hashMap.containsKey("score_30$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[30+4] = ((Integer)hashMap.get("score_30$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_29$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[29+4] = ((Integer)hashMap.get("score_29$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_28$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[28+4] = ((Integer)hashMap.get("score_28$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_27$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[27+4] = ((Integer)hashMap.get("score_27$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_26$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[26+4] = ((Integer)hashMap.get("score_26$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_25$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[25+4] = ((Integer)hashMap.get("score_25$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_24$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[24+4] = ((Integer)hashMap.get("score_24$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_23$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[23+4] = ((Integer)hashMap.get("score_23$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_22$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[22+4] = ((Integer)hashMap.get("score_22$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_21$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[21+4] = ((Integer)hashMap.get("score_21$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_20$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[20+4] = ((Integer)hashMap.get("score_20$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_19$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[19+4] = ((Integer)hashMap.get("score_19$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_18$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[18+4] = ((Integer)hashMap.get("score_18$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_17$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[17+4] = ((Integer)hashMap.get("score_17$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_16$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[16+4] = ((Integer)hashMap.get("score_16$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_15$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[15+4] = ((Integer)hashMap.get("score_15$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_14$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[14+4] = ((Integer)hashMap.get("score_14$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_13$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[13+4] = ((Integer)hashMap.get("score_13$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_12$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[12+4] = ((Integer)hashMap.get("score_12$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_11$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[11+4] = ((Integer)hashMap.get("score_11$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_10$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[10+4] = ((Integer)hashMap.get("score_10$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_9$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[9+4] = ((Integer)hashMap.get("score_9$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_8$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[8+4] = ((Integer)hashMap.get("score_8$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_7$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[7+4] = ((Integer)hashMap.get("score_7$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_6$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[6+4] = ((Integer)hashMap.get("score_6$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_5$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[5+4] = ((Integer)hashMap.get("score_5$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_4$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[4+4] = ((Integer)hashMap.get("score_4$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_3$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[3+4] = ((Integer)hashMap.get("score_3$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_2$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[2+4] = ((Integer)hashMap.get("score_2$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("score_1$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[1+4] = ((Integer)hashMap.get("score_1$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			// The same index mapping as saveScores, read in reverse: level_N_gg goes to N+1,
			// level_now to 1 and level_max to 0.
			if(hashMap.containsKey("level_3_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[2+2] = ((Integer)hashMap.get("level_3_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("level_2_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[1+2] = ((Integer)hashMap.get("level_2_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("level_1_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[2] = ((Integer)hashMap.get("level_1_gg$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("level_now$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[1] = ((Integer)hashMap.get("level_now$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
			if(hashMap.containsKey("level_max$7aa53739-9036-42d8-96e9-cd6b73156240@1")) {
				levelScores[0] = ((Integer)hashMap.get("level_max$7aa53739-9036-42d8-96e9-cd6b73156240@1")).intValue(); 
			}
    	} catch(Exception e) { }
    }
    
    /**
     * Zeros all 33 entries, indices 32 down to 0. It is called only from loadAll, before the
     * scores are set up.
     */
    private static void resetFlags() {
    	

		levelFlags[30+2] = 0;
		levelFlags[29+2] = 0;
		levelFlags[28+2] = 0;
		levelFlags[27+2] = 0;
		levelFlags[26+2] = 0;
		levelFlags[25+2] = 0;
		levelFlags[24+2] = 0;
		levelFlags[23+2] = 0;
		levelFlags[22+2] = 0;
		levelFlags[21+2] = 0;
		levelFlags[20+2] = 0;
		levelFlags[19+2] = 0;
		levelFlags[18+2] = 0;
		levelFlags[17+2] = 0;
		levelFlags[16+2] = 0;
		levelFlags[15+2] = 0;
		levelFlags[14+2] = 0;
		levelFlags[13+2] = 0;
		levelFlags[12+2] = 0;
		levelFlags[11+2] = 0;
		levelFlags[10+2] = 0;
		levelFlags[9+2] = 0;
		levelFlags[8+2] = 0;
		levelFlags[7+2] = 0;
		levelFlags[6+2] = 0;
		levelFlags[5+2] = 0;
		levelFlags[4+2] = 0;
		levelFlags[3+2] = 0;
		levelFlags[2+2] = 0;
		levelFlags[1+2] = 0;
		levelFlags[2] = 0;
		levelFlags[1] = 0;
		levelFlags[0] = 0;
    	
    }

}
