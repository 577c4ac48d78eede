/*
 * Handles scripted events for menu buttons, level tiles and board markers through static methods.
 * They share state in LevelStore and act on the world held by GameScreen.instance. Each handler
 * works on whichever object LevelStore.currentSprite names at call time. Code that creates an
 * object swaps currentSprite and parentSprite, and once otherSprite, over to it and then puts them
 * back. Most buttons have a press and a release handler: the press often stores 2880 in the
 * object's tilesetL entry, and the release checks that mark before it acts. spawnCellMarkers links
 * new group-131 markers to their source in both directions, and checkContactAfterMove later reads
 * those links.
 */
package game;

import app.core.Metrics;
import app.core.IdList;
import app.core.LevelStore;
import app.core.Poolable;
import app.core.SlotList;
import app.core.Timeline;
import platforms.media.GameResources;

/**
 * Script event handlers. Most of them only act when called with the trigger
 * value 2880.
 */
public final class StageEventHandler {

	/**
	 * Release handler for the object in currentSprite. The other release handlers below use the
	 * same call shape with schedule ids 6 to 13, so each release button is told apart from the
	 * others only by that first argument.
	 */
	public static final void onLevelsButtonRelease(int trigger) {
		// Every handler reads the world through the GameScreen singleton at call time, so
		// GameScreen.instance must already be set before any script event reaches this class.
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			// spriteRecord is a shared field that other handlers overwrite, so it is reloaded for
			// the current object just before its serial is read; a leftover record would hand the
			// scheduler another object's serial.
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			// Entry 5 gets the id, the serial just read, 400 and true; nothing else happens on
			// release, and this pair's sound comes from the press handler.
			Timeline.schedule(5, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
		}
	}

	/**
	 * Press half of the pair: plays sound 11 on trigger 2880 and stores no press mark, so the
	 * matching release acts whether or not this ran.
	 */
	public static final void onLevelsButtonPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 11);
		}
	}

	/**
	 * Spawns linked copies (type 131) beside the current object. Which copies are
	 * made depends on its pieceShape value; each copy is linked both ways.
	 */
	public static final void spawnCellMarkers() {
		// Each marker takes the same steps: create a type-131 object, make it current with the
		// source as parent, apply its behaviour, move it onto the source plus an offset, add it to
		// one of the source's link lists, and add the source to the marker's own tilesetJ list.
		// The saved current and parent ids are restored after each marker, so every marker gets
		// the original object as parent. LevelStore.spriteRecord is left pointing at the last
		// marker made.
		SpriteWorld world = GameScreen.instance.world;
		int newId;
		int savedCurrent;
		int savedParent;
		SlotList links;

		// The branch is picked by exact match on the current object's pieceShape value, widened to
		// long for the compare. Any value other than the seven tested ones, 2880 included, spawns
		// nothing. The entry must hold a non-null Integer, because intValue() on null throws.
		if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
			// The marker is created at the camera position from Metrics and only moved onto its
			// source a few steps later; the last four arguments are the same for every marker made
			// here.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			// Saving and swapping both global fields lets applySpriteBehaviour and the position
			// lookups see the marker as current and the source as parent. Without the restore
			// further down, later handlers would keep working on the marker.
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			// Behaviour is applied before the move, while the new id is current.
			StageLoader.applySpriteBehaviour(newId);
			// The first marker sits exactly on the source's position. The same expression also
			// stores the marker's record in the shared spriteRecord field.
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite));
			// Forward link: the source's topLeftMarkers list receives the marker id.
			links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			// A stored list whose batchDepth is above zero is not changed in place. The map entry
			// is replaced with its clone() and read back, so the add below lands in the stored
			// replacement and the list that had batchDepth above zero keeps its contents.
			if (links.batchDepth > 0) {
				LevelStore.topLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			// Back link: for the new marker, tilesetJ is used as a SlotList and receives the
			// source id, and the same clone-before-add rule applies. Elsewhere in this class
			// tilesetJ is read as an Integer for button objects, so the value type depends on
			// which object the key names.
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			// Restoring before the next marker makes the next block treat the original object as
			// parent again, not the marker just made.
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			// Second marker, same steps; only its offset and the list it joins differ.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			// Offset down by 345600 in y: a source at (100000, 200000) gives a marker at (100000,
			// 545600), which is filed in bottomLeftMarkers.
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.bottomLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			}

			// checkContactAfterMove takes the first live id of this bottom-left list for its
			// bottom-left passes.
			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			// After this restore, currentSprite and parentSprite are as they were on entry; only
			// spriteRecord still names the last marker.
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
		} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
			// Shape 8640 makes two markers: one on the source, filed in topLeftMarkers, and one
			// offset by 345600 in x, filed in topRightMarkers.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			}

			// Same top-left filing as in the 5760 case.
			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			// Offset right: a source at (100000, 200000) gives (445600, 200000).
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topRightMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			}

			// Right-offset markers go to topRightMarkers in every shape that makes one.
			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
		} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
			// Shape 11520 makes three markers and none on the source itself. The right offset goes
			// into topRightMarkers, the down offset into bottomLeftMarkers, and the diagonal into
			// tilesetK.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topRightMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.bottomLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			// Both coordinates move by 345600, so a source at (100000, 200000) gives (445600,
			// 545600). This diagonal marker is the one filed in tilesetK.
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite) + 345600);
			// tilesetK is the fourth link list; every shape that makes a diagonal marker files it
			// here.
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetK.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
		} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
			// Shape 14400 makes three markers: on the source (topLeftMarkers), below it
			// (bottomLeftMarkers) and diagonal (tilesetK). It makes no right-offset marker.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.bottomLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetK.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
		} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
			// Shape 17280 makes three markers: on the source, to its right and below it. They are
			// filed in topLeftMarkers, topRightMarkers and bottomLeftMarkers, and there is no
			// diagonal marker.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topRightMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.bottomLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
		} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
			// Shape 20160 makes three markers: on the source, to its right and diagonal. They are
			// filed in topLeftMarkers, topRightMarkers and tilesetK, and none goes below.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topRightMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetK.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
		} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
			// Shape 23040 is the only one that makes four markers, one for each link list: on the
			// source, right, below and diagonal.
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite));
			links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.topRightMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.topRightMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite), Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.bottomLeftMarkers.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedCurrent = LevelStore.currentSprite;
			savedParent = LevelStore.parentSprite;
			LevelStore.parentSprite = LevelStore.currentSprite;
			LevelStore.currentSprite = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), Metrics.getX(world, LevelStore.parentSprite) + 345600, Metrics.getY(world, LevelStore.parentSprite) + 345600);
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetK.put(LevelStore.parentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.parentSprite);
			}

			links.add(LevelStore.currentSprite);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			if (links.batchDepth > 0) {
				LevelStore.tilesetJ.put(LevelStore.currentSprite, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.currentSprite);
			}

			links.add(LevelStore.parentSprite);
			LevelStore.currentSprite = savedCurrent;
			LevelStore.parentSprite = savedParent;
		}

	}

	/**
	 * With trigger 2880, opens the link text stored at GameResources.strings[126] and reports a
	 * fixed path to Timeline.trackPath. No press mark or flag is checked.
	 */
	public static final void showPromotion126(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.openLink(GameResources.strings[126]);
			Timeline.trackPath("/custom/Promotion/Selected/Ninja_Chicken");
		}
	}

	/**
	 * Level tile release: the release x is kept in levelFlags[2] and compared with levelFlags[25].
	 * The level is picked only when the release is close to that stored x and the object's
	 * tilesetJ value is positive.
	 */
	public static final void onLevelButtonRelease(int releaseX, int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			// The release x is written even when the checks below fail, so levelFlags[2] holds the
			// last release x seen with trigger 2880.
			LevelStore.levelFlags[2] = releaseX;
			// The subtraction is done in long, so it cannot overflow int before Math.abs. The
			// limit is strict: with levelFlags[25] at 300000, a release at 250000 (distance 50000)
			// passes, and one at 184800 (distance exactly 115200) fails. tilesetJ is read only
			// when the distance test passes.
			if (Math.abs((long) LevelStore.levelFlags[25] - LevelStore.levelFlags[2]) < 115200L && ((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() > 0L) {
				// levelScores[1] takes the tilesetJ value, the same value from which
				// setLevelButtonSequence picks this object's state.
				LevelStore.levelScores[1] = (Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite);
				Timeline.playSound(2, 177);
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				// Entry 12 is scheduled only on the accepted path, after sound 177.
				Timeline.schedule(12, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
			}

		}
	}

	/**
	 * Fires every member of group 131 at the position of the first linked object,
	 * choosing the links by levelFlags[31] and the current object's pieceShape value.
	 */
	public static final void checkContactAfterMove() {
		// For each link list picked below, walks every object in group 131 and passes it to
		// ScheduleController.playBumpIfContactAhead, with the position of the list's first live
		// entry. levelFlags[31] is matched first against 5760, 8640 and 11520, then pieceShape
		// against 2880 to 23040 in steps of 2880. Any other value of either does nothing. Most
		// cases make two passes, and their written order is the order of the calls.
		SpriteWorld world = GameScreen.instance.world;
		int index;
		IdList group;

		// With levelFlags[31] at 5760: 2880 and 8640 use top-left only. 5760, 14400, 17280 and
		// 23040 use bottom-left then top-left. 11520 uses top-right then bottom-left, and 20160
		// uses tilesetK then top-left.
		if (LevelStore.levelFlags[31] == 5760) {

			if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
				// Group 131 is fetched afresh at the start of every pass.
				group = SpriteWorld.groups[131];
				// groupShared[131] is raised before the walk and lowered after it, with a clamp at
				// zero. Every group walk in this class keeps this pairing, and a new one should
				// too, or the counter is left off by one.
				SpriteWorld.groupShared[131]++;
				// count covers emptied slots as well; those hold -1 and are skipped, so there can
				// be fewer calls than count.
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						// otherSprite is a shared field set to each member in turn and not
						// restored, so after the walk it names the last live member.
						LevelStore.otherSprite = group.ids[index];
						// Coordinates come from the first live id in the current object's
						// topLeftMarkers list; when firstLive() gives -1, both are 0. The list is
						// looked up again for each coordinate of every member.
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				// The clamp keeps the counter at zero or above even when it was already zero
				// before the decrement.
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
				// 5760 case: first a full pass with the bottom-left list.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						// Bottom-left point: if firstLive() names a marker at (100000, 545600),
						// every member is checked against that point, and against (0, 0) if the
						// list has no live entry.
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				// Second full pass over group 131, now against the first live top-left marker,
				// with its own raise and lower of the counter.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
				// 8640 under this flag uses only the top-left list, the same as 2880.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
				// 11520: top-right pass first, then a bottom-left pass.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				// Second pass for 11520: the same members, now against the bottom-left point.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
				// 14400: bottom-left first, then top-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
				// 17280: the same two lists, in the same order, as 14400 under this flag.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
				// 20160: the diagonal tilesetK list first, then top-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
				// 23040: bottom-left first, then top-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			}

		} else if (LevelStore.levelFlags[31] == 8640) {

			// With levelFlags[31] at 8640: 2880 uses top-left and 5760 bottom-left, each in a
			// single pass. 8640 uses top-right then top-left. 11520, 14400 and 23040 use tilesetK
			// then bottom-left. 17280 uses bottom-left then top-right, and 20160 uses tilesetK
			// then top-left.
			if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
				// One pass with the bottom-left list; under the 5760 flag this shape also made a
				// top-left pass.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
				// 8640: top-right first, then top-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
				// 11520: diagonal list first, then bottom-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
				// 14400: the same lists, in the same order, as 11520 here.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
				// 17280: bottom-left first, then top-right, the only case under this flag that
				// pairs those two.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
				// 20160: diagonal, then top-left, as under the 5760 flag.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
				// 23040: diagonal, then bottom-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			}

		} else if (LevelStore.levelFlags[31] == 11520) {

			// With levelFlags[31] at 11520: 2880 and 5760 use top-left only. 8640 uses top-right
			// then top-left. 11520 uses bottom-left then top-right, and 14400 tilesetK then
			// top-left. 17280, 20160 and 23040 use top-right then top-left.
			if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 2880L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 5760L) {
				// 5760 under this flag needs one pass, with the top-left list.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 8640L) {
				// 8640: top-right first, then top-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 11520L) {
				// 11520: bottom-left first, then top-right.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.bottomLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 14400L) {
				// 14400: diagonal first, then top-left.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 17280L) {
				// 17280: top-right, then top-left; the 20160 and 23040 cases below repeat this
				// order.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 20160L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.pieceShape.get(LevelStore.currentSprite)).intValue() == 23040L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topRightMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.playBumpIfContactAhead(LevelStore.otherSprite, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()),
								((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.topLeftMarkers.get(LevelStore.currentSprite)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			}

		}

	}

	/**
	 * With trigger 2880, opens the link text at GameResources.strings[127] and reports a fixed
	 * path to Timeline.trackPath, in the same form as showPromotion126.
	 */
	public static final void showPromotion127(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.openLink(GameResources.strings[127]);
			Timeline.trackPath("/custom/Promotion/Selected/Bubble_Monkey_Valentines");
		}
	}

	/** Sets the state (6 to 35) that matches the current object's tilesetJ value. */
	public static final void setLevelButtonSequence() {
		// The tilesetJ value is tested in nested ranges, so each value reaches its own equality
		// test after a few comparisons. For the thirty values 2880 × k, with k from 1 to 30, the
		// state passed to Timeline.animate is 5 + k: for example, 40320 is 14 × 2880 and gets 19.
		// Any other value, zero included, leaves the object and spriteRecord untouched.
		SpriteWorld world = GameScreen.instance.world;

		// Top split: values up to 46080 (k up to 16) go down this branch. Larger ones go to the
		// brackets ending at 69120 and 77760, then to the three single tests above 77760.
		if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 46080L) {
			// Up to 23040 (k up to 8) is split again at 11520; 25920 to 34560 and 37440 to 46080
			// are tested further down.
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 23040L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 11520L) {
					// 2880 (k = 1) gives state 6, and 5760, 8640 and 11520 follow with 7 to 9.
					if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 2880L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						// Each match first reloads spriteRecord for the current object, because
						// Timeline.animate takes the record, not the id.
						Timeline.animate(world, LevelStore.spriteRecord, 6);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 5760L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						Timeline.animate(world, LevelStore.spriteRecord, 7);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 8640L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						Timeline.animate(world, LevelStore.spriteRecord, 8);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 11520L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						Timeline.animate(world, LevelStore.spriteRecord, 9);
					}

				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 14400L) {
					// 14400 (k = 5) gives 10; the values up to 23040 run on to 13.
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 10);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 17280L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 11);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 20160L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 12);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 23040L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 13);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 34560L) {
				// 25920 to 34560 are k = 9 to 12 and give states 14 to 17.
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 25920L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 14);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 28800L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 15);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 31680L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 16);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 34560L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 17);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 37440L) {
				// 37440 (k = 13) gives 18; 40320, 43200 and 46080 follow with 19 to 21.
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 18);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 40320L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 19);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 43200L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 20);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 46080L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 21);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 69120L) {
			// 48960 to 69120 (k = 17 to 24) split at 57600: states 22 to 25 are below the split
			// and 26 to 29 above it.
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 57600L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 48960L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 22);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 51840L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 23);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 54720L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 24);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 57600L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 25);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 60480L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 26);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 63360L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 27);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 66240L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 28);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 69120L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 29);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 77760L) {
			// 72000 to 77760 (k = 25 to 27) give states 30 to 32.
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 72000L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 30);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 74880L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 31);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 77760L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 32);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 80640L) {
			// 80640, 83520 and 86400 (k = 28 to 30) are reached only after every bracket test
			// fails, and they give 33 to 35; nothing above 86400 matches. A new value must go
			// inside the bracket whose bound covers it, or an outer test routes it past its
			// equality check.
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.animate(world, LevelStore.spriteRecord, 33);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 83520L) {
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.animate(world, LevelStore.spriteRecord, 34);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 86400L) {
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.animate(world, LevelStore.spriteRecord, 35);
		}

	}

	/**
	 * Release for the replay button. It acts only after a press, and it clears the press mark at
	 * the end in every case.
	 */
	public static final void onHelpReplayRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;
		IdList group;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			// The press handler stores 2880 in this object's tilesetL entry; any other value skips
			// the group walk.
			if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
				// Every live member of group 16 is passed to ScheduleController.showHelpOverlay,
				// with groupShared[16] raised around the walk and clamped at zero afterwards.
				group = SpriteWorld.groups[16];
				SpriteWorld.groupShared[16]++;
				for (int index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.showHelpOverlay(LevelStore.otherSprite);
					}
				}

				--SpriteWorld.groupShared[16];
				if (SpriteWorld.groupShared[16] < 0) {
					SpriteWorld.groupShared[16] = 0;
				}
			}

			// The mark is cleared whether or not the group was walked, so each release needs a new
			// press.
			LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(0));
		}
	}

	/** Sets the state (5 or 36 to 64) that matches the current object's tilesetJ value. */
	public static final void setLevelButtonAltSequence() {
		// Uses the same bracket layout and the same thirty tilesetJ values as
		// setLevelButtonSequence, with a different state table. k = 1 (2880) gives 5, and k from 2
		// to 30 gives 34 + k, so 5760 gives 36 and 86400 gives 64. Values that do not match change
		// nothing.
		SpriteWorld world = GameScreen.instance.world;

		if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 46080L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 23040L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 11520L) {
					if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 2880L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						// 2880 maps to 5; it does not follow the 34 + k rule of the later values.
						Timeline.animate(world, LevelStore.spriteRecord, 5);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 5760L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						// 5760 (k = 2) gives 36, the start of the 34 + k run.
						Timeline.animate(world, LevelStore.spriteRecord, 36);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 8640L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						Timeline.animate(world, LevelStore.spriteRecord, 37);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 11520L) {
						LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
						Timeline.animate(world, LevelStore.spriteRecord, 38);
					}

				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 14400L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 39);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 17280L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 40);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 20160L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 41);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 23040L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 42);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 34560L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 25920L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 43);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 28800L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 44);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 31680L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 45);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 34560L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 46);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 37440L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				// 40320 (k = 14) gives 48 here, against 19 in setLevelButtonSequence.
				Timeline.animate(world, LevelStore.spriteRecord, 47);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 40320L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 48);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 43200L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 49);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 46080L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 50);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 69120L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 57600L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 48960L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 51);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 51840L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 52);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 54720L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 53);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 57600L) {
					LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
					Timeline.animate(world, LevelStore.spriteRecord, 54);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 60480L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 55);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 63360L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 56);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 66240L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 57);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 69120L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 58);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() <= 77760L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 72000L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 59);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 74880L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 60);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 77760L) {
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.animate(world, LevelStore.spriteRecord, 61);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 80640L) {
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.animate(world, LevelStore.spriteRecord, 62);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 83520L) {
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.animate(world, LevelStore.spriteRecord, 63);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.currentSprite)).intValue() == 86400L) {
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			// 86400 (k = 30) gives 64, the highest state either sequence method sets.
			Timeline.animate(world, LevelStore.spriteRecord, 64);
		}

	}

	/**
	 * Plays sound 180 and marks the press by storing 2880 in this object's tilesetL entry;
	 * onHelpReplayRelease reads and clears that mark.
	 */
	public static final void onHelpReplayPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 180);
			LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
		}
	}

	/**
	 * On a release after a press: removes every member of group 129 and makes every member of
	 * group 0 visible. It also clears levelFlags[10], so the pause and help buttons respond again,
	 * and creates objects of types 175 and 166 at fixed positions. The press mark is cleared
	 * afterwards in every case.
	 */
	public static final void onHelpCloseRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;
		IdList group;
		int index;
		int newId;
		int savedCurrent;
		int savedParent;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
				// Group 129 members are removed during the walk, inside the window where
				// groupShared[129] is raised; slots reading -1 are skipped.
				group = SpriteWorld.groups[129];
				SpriteWorld.groupShared[129]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						Timeline.removeObject(world, LevelStore.otherSprite);
					}
				}

				--SpriteWorld.groupShared[129];
				if (SpriteWorld.groupShared[129] < 0) {
					SpriteWorld.groupShared[129] = 0;
				}

				// All of group 0 is made visible. spriteRecord is reassigned for each member and
				// ends on the last one.
				group = SpriteWorld.groups[0];
				SpriteWorld.groupShared[0]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						Timeline.setVisible(LevelStore.spriteRecord = world.getSprite(LevelStore.otherSprite), true);
					}
				}

				--SpriteWorld.groupShared[0];
				if (SpriteWorld.groupShared[0] < 0) {
					SpriteWorld.groupShared[0] = 0;
				}

				// Clearing this flag reopens the levelFlags[10] == 0 gate in both pause handlers
				// and both help-button handlers.
				LevelStore.levelFlags[10] = 0;
				// Uses addSprite with an extra argument 2, not the addSpriteVariant call of the
				// marker code. The object starts at the camera position and is then moved to
				// (144000, 950400).
				newId = StageLoader.addSprite(175, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
				savedCurrent = LevelStore.currentSprite;
				savedParent = LevelStore.parentSprite;
				// Current and parent are swapped so the new object is current while it is moved,
				// then put back.
				LevelStore.parentSprite = LevelStore.currentSprite;
				LevelStore.currentSprite = newId;
				Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 144000, 950400);
				LevelStore.currentSprite = savedCurrent;
				LevelStore.parentSprite = savedParent;
				// Second object, type 166, placed at (144000, 144000), with the same x as the
				// first.
				newId = StageLoader.addSprite(166, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
				savedCurrent = LevelStore.currentSprite;
				savedParent = LevelStore.parentSprite;
				LevelStore.parentSprite = LevelStore.currentSprite;
				LevelStore.currentSprite = newId;
				Timeline.moveTo(LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite), 144000, 144000);
				LevelStore.currentSprite = savedCurrent;
				LevelStore.parentSprite = savedParent;
			}

			// Cleared even when no press mark was found.
			LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(0));
		}
	}

	/**
	 * Stores the press mark for onHelpCloseRelease. Unlike the help and pause presses, its sound
	 * 179 is not gated by levelFlags[10].
	 */
	public static final void onHelpClosePress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 179);
			LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
		}
	}

	/**
	 * Needs the press mark stored by onScoresBackPress. On that path it plays sound 14, refreshes
	 * spriteRecord and schedules entry 13.
	 */
	public static final void onScoresBackRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			if (((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
				Timeline.playSound(2, 14);
				LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
				Timeline.schedule(13, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
			}
		}
	}

	/**
	 * Stores the press mark only; this pair's sound is played by the release.
	 */
	public static final void onScoresBackPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
		}
	}

	/**
	 * Both gates must pass: levelFlags[10] at 0 and the press mark in tilesetL. Then each live
	 * member of group 16 gets ScheduleController.showHelpOverlay, the same walk
	 * onHelpReplayRelease does.
	 */
	public static final void onHelpButtonRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;
		IdList group;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			// levelFlags[10] is tested first; while it is nonzero the tilesetL entry is not read.
			if (LevelStore.levelFlags[10] == 0 && ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
				group = SpriteWorld.groups[16];
				SpriteWorld.groupShared[16]++;
				for (int index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.showHelpOverlay(LevelStore.otherSprite);
					}
				}

				--SpriteWorld.groupShared[16];
				if (SpriteWorld.groupShared[16] < 0) {
					SpriteWorld.groupShared[16] = 0;
				}
			}

		}
	}

	/**
	 * Sound 175 is gated by levelFlags[10], but the press mark is stored either way.
	 */
	public static final void onHelpButtonPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			if (LevelStore.levelFlags[10] == 0) {
				Timeline.playSound(2, 175);
			}

			LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
		}
	}

	/**
	 * Schedules entry 11 for this object on trigger 2880; no press mark is needed.
	 */
	public static final void onMenuBarRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.schedule(11, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
		}
	}

	/**
	 * Plays sound 166, the same sound as the restart, resume, levels bar and pause presses.
	 */
	public static final void onMenuBarPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 166);
		}
	}

	/**
	 * Plays sound 166 on trigger 2880; the matching release schedules entry 10.
	 */
	public static final void onRestartBarPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 166);
		}
	}

	/**
	 * Schedules entry 10 with the serial of the freshly fetched record; no press mark is checked.
	 */
	public static final void onRestartBarRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.schedule(10, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
		}
	}

	/**
	 * Only plays sound 166 on trigger 2880.
	 */
	public static final void onResumeBarPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 166);
		}
	}

	/**
	 * With trigger 2880, removes every live member of groups 167 to 171, in that order. Each group
	 * gets its own groupShared raise and a lower clamped at zero. levelFlags[10] is then cleared,
	 * so the pause and help buttons respond again.
	 */
	public static final void removeGroups167To171(int trigger) {
		SpriteWorld world = GameScreen.instance.world;
		IdList group;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			group = SpriteWorld.groups[167];
			// Each group walk is self-contained: one group's counter is back down before the next
			// group is read.
			SpriteWorld.groupShared[167]++;
			int index;
			for (index = 0; index < group.count; ++index) {
				if (group.ids[index] != -1) {
					LevelStore.otherSprite = group.ids[index];
					Timeline.removeObject(world, LevelStore.otherSprite);
				}
			}

			--SpriteWorld.groupShared[167];
			if (SpriteWorld.groupShared[167] < 0) {
				SpriteWorld.groupShared[167] = 0;
			}

			group = SpriteWorld.groups[168];
			SpriteWorld.groupShared[168]++;
			for (index = 0; index < group.count; ++index) {
				if (group.ids[index] != -1) {
					LevelStore.otherSprite = group.ids[index];
					Timeline.removeObject(world, LevelStore.otherSprite);
				}
			}

			--SpriteWorld.groupShared[168];
			if (SpriteWorld.groupShared[168] < 0) {
				SpriteWorld.groupShared[168] = 0;
			}

			group = SpriteWorld.groups[169];
			SpriteWorld.groupShared[169]++;
			for (index = 0; index < group.count; ++index) {
				if (group.ids[index] != -1) {
					LevelStore.otherSprite = group.ids[index];
					Timeline.removeObject(world, LevelStore.otherSprite);
				}
			}

			--SpriteWorld.groupShared[169];
			if (SpriteWorld.groupShared[169] < 0) {
				SpriteWorld.groupShared[169] = 0;
			}

			group = SpriteWorld.groups[170];
			SpriteWorld.groupShared[170]++;
			for (index = 0; index < group.count; ++index) {
				if (group.ids[index] != -1) {
					LevelStore.otherSprite = group.ids[index];
					Timeline.removeObject(world, LevelStore.otherSprite);
				}
			}

			--SpriteWorld.groupShared[170];
			if (SpriteWorld.groupShared[170] < 0) {
				SpriteWorld.groupShared[170] = 0;
			}

			group = SpriteWorld.groups[171];
			SpriteWorld.groupShared[171]++;
			for (index = 0; index < group.count; ++index) {
				if (group.ids[index] != -1) {
					LevelStore.otherSprite = group.ids[index];
					Timeline.removeObject(world, LevelStore.otherSprite);
				}
			}

			--SpriteWorld.groupShared[171];
			if (SpriteWorld.groupShared[171] < 0) {
				SpriteWorld.groupShared[171] = 0;
			}

			// The flag is cleared after all five groups are emptied, not before.
			LevelStore.levelFlags[10] = 0;
		}
	}

	/**
	 * Schedules entry 9 for this object on trigger 2880.
	 */
	public static final void onLevelsBarRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.schedule(9, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
		}
	}

	/**
	 * Plays sound 166; the release handler does the scheduling.
	 */
	public static final void onLevelsBarPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 166);
		}
	}

	/**
	 * On a release after a press with levelFlags[10] at 0: sets the flag, clears the mark and
	 * snaps group 131 and then group 130 to the grid through ScheduleController. It then adds one
	 * pooled object with layout patches and behaviour applied. While the flag stays at 2880,
	 * further pause releases do nothing.
	 */
	public static final void onPauseButtonRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;
		IdList group;
		int newId;
		int savedCurrent;
		int savedParent;
		int savedOther;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			if (LevelStore.levelFlags[10] == 0 && ((Integer) LevelStore.tilesetL.get(LevelStore.currentSprite)).intValue() == 2880L) {
				// The flag is set before the other steps and closes the gate for the help and
				// pause handlers; the help-close release and removeGroups167To171 reopen it.
				LevelStore.levelFlags[10] = 2880;
				// The mark is cleared only on this accepted path; when the gate is closed, the
				// mark stays as the press left it.
				LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(0));
				// Group 131 members go through snapMarkerToGrid before any group 130 member goes
				// through snapPieceToGrid.
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				int index;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.snapMarkerToGrid(LevelStore.otherSprite);
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				// Second walk, over group 130, with its own raise and clamped lower of
				// groupShared[130].
				group = SpriteWorld.groups[130];
				SpriteWorld.groupShared[130]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.otherSprite = group.ids[index];
						ScheduleController.snapPieceToGrid(LevelStore.otherSprite);
					}
				}

				--SpriteWorld.groupShared[130];
				if (SpriteWorld.groupShared[130] < 0) {
					SpriteWorld.groupShared[130] = 0;
				}

				// The object is built by Poolable.obtain from tileData[187], objectData[52], the
				// values 800 and 480 and the camera position. It is added to the world directly,
				// so the new id is what world.addSprite returns.
				newId = world.addSprite(Poolable.obtain(LevelStore.tileData[187], 167, 2, 800, 480, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE,
						LevelStore.objectData[52], false));
				savedCurrent = LevelStore.currentSprite;
				savedParent = LevelStore.parentSprite;
				// otherSprite is saved as well, because it is pointed at the new object for the
				// layout lookup; all three fields are restored at the end.
				savedOther = LevelStore.otherSprite;
				LevelStore.parentSprite = LevelStore.currentSprite;
				LevelStore.currentSprite = newId;
				LevelStore.otherSprite = newId;
				// Layout patch set 22 is applied to the new object's layout before
				// applySpriteBehaviour runs on it.
				world.getLayout(LevelStore.otherSprite).applyPatches(LevelStore.layoutPatches[22]);
				StageLoader.applySpriteBehaviour(newId);
				LevelStore.currentSprite = savedCurrent;
				LevelStore.parentSprite = savedParent;
				LevelStore.otherSprite = savedOther;
			}

		}
	}

	/**
	 * Sound 166 plays only while levelFlags[10] is 0. The press mark is stored either way, and
	 * onPauseButtonRelease clears it when it acts.
	 */
	public static final void onPauseButtonPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			if (LevelStore.levelFlags[10] == 0) {
				Timeline.playSound(2, 166);
			}

			LevelStore.tilesetL.put(LevelStore.currentSprite, new Integer(2880));
		}
	}

	/**
	 * Schedules entry 8 for this object on trigger 2880; no press mark is checked.
	 */
	public static final void onSelectBackRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.schedule(8, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
		}
	}

	/**
	 * Plays sound 164, the only handler here that uses it.
	 */
	public static final void onSelectBackPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 164);
		}
	}

	/**
	 * Schedules entry 7 for this object on trigger 2880.
	 */
	public static final void onNextButtonRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.schedule(7, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
		}
	}

	/**
	 * Plays sound 163 on trigger 2880.
	 */
	public static final void onNextButtonPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 163);
		}
	}

	/**
	 * Schedules entry 6 for this object, after reloading spriteRecord for its serial.
	 */
	public static final void onScoresButtonRelease(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			LevelStore.spriteRecord = world.getSprite(LevelStore.currentSprite);
			Timeline.schedule(6, LevelStore.currentSprite, LevelStore.spriteRecord.serial, 400, true);
		}
	}

	/**
	 * Plays sound 12 on trigger 2880; the release does the scheduling.
	 */
	public static final void onScoresButtonPress(int trigger) {
		SpriteWorld world = GameScreen.instance.world;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.currentSprite);
			Metrics.getY(world, LevelStore.currentSprite);
			Timeline.playSound(2, 12);
		}
	}

}
