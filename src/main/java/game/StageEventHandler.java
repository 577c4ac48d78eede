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

	public static final void scheduleSlot5(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.schedule(5, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
		}
	}

	public static final void postEvent11(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 11);
		}
	}

	/**
	 * Spawns linked copies (type 131) beside the current object. Which copies are
	 * made depends on its tilesetE value; each copy is linked both ways.
	 */
	public static final void spawnLinkedVariants() {
		SpriteWorld world = GameScreen.instance.canvasView;
		int newId;
		int savedTimer;
		int savedCoins;
		SlotList links;

		if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 5760L) {
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetG.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetI.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
		} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 8640L) {
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetG.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetH.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
		} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 11520L) {
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetH.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetI.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetK.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
		} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 14400L) {
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetG.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetI.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetK.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
		} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 17280L) {
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetG.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetH.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetI.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
		} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 20160L) {
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetG.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetH.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetK.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
		} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 23040L) {
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetG.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetG.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), Metrics.getY(world, LevelStore.coins));
			links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetH.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetH.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), Metrics.getX(world, LevelStore.coins), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetI.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetI.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
			newId = StageLoader.addSpriteVariant(131, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, true);
			savedTimer = LevelStore.timer;
			savedCoins = LevelStore.coins;
			LevelStore.coins = LevelStore.timer;
			LevelStore.timer = newId;
			StageLoader.applySpriteBehaviour(newId);
			Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), (int) ((long) Metrics.getX(world, LevelStore.coins) + 345600L), (int) ((long) Metrics.getY(world, LevelStore.coins) + 345600L));
			links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			if (links.modCount > 0) {
				LevelStore.tilesetK.put(LevelStore.coins, links.clone());
				links = (SlotList) LevelStore.tilesetK.get(LevelStore.coins);
			}

			links.lookup(LevelStore.timer);
			links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			if (links.modCount > 0) {
				LevelStore.tilesetJ.put(LevelStore.timer, links.clone());
				links = (SlotList) LevelStore.tilesetJ.get(LevelStore.timer);
			}

			links.lookup(LevelStore.coins);
			LevelStore.timer = savedTimer;
			LevelStore.coins = savedCoins;
		}

	}

	public static final void showPromotion126(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.postResource(GameResources.strings[126]);
			Timeline.trackPath("/custom/Promotion/Selected/Ninja_Chicken");
		}
	}

	public static final void scheduleIfInRange(int value, int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.levelFlags[2] = value;
			if (Math.abs((long) LevelStore.levelFlags[25] - LevelStore.levelFlags[2]) < 115200L && ((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() > 0L) {
				LevelStore.levelScores[1] = (Integer) LevelStore.tilesetJ.get(LevelStore.timer);
				Timeline.playSound(2, 177);
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.schedule(12, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
			}

		}
	}

	/**
	 * Fires every member of group 131 at the position of the first linked object,
	 * choosing the links by levelFlags[31] and the current object's tilesetE value.
	 */
	public static final void fireAtLinkedVariants() {
		SpriteWorld world = GameScreen.instance.canvasView;
		int index;
		IdList group;

		if (LevelStore.levelFlags[31] == 5760) {

			if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 2880L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 5760L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 8640L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 11520L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 14400L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 17280L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 20160L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 23040L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			}

		} else if (LevelStore.levelFlags[31] == 8640) {

			if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 2880L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 5760L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 8640L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 11520L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 14400L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 17280L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 20160L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 23040L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			}

		} else if (LevelStore.levelFlags[31] == 11520) {

			if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 2880L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 5760L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 8640L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 11520L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetI.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 14400L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetK.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 17280L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 20160L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			} else if (((Integer) LevelStore.tilesetE.get(LevelStore.timer)).intValue() == 23040L) {
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetH.get(LevelStore.timer)).firstLive()));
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
						LevelStore.lives = group.ids[index];
						ScheduleController.completeSegment(LevelStore.lives, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
								: Metrics.getX(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()),
								((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive() == -1 ? 0
										: Metrics.getY(world, ((SlotList) LevelStore.tilesetG.get(LevelStore.timer)).firstLive()));
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

			}

		}

	}

	public static final void showPromotion127(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.postResource(GameResources.strings[127]);
			Timeline.trackPath("/custom/Promotion/Selected/Bubble_Monkey_Valentines");
		}
	}

	/** Sets the state (6 to 35) that matches the current object's tilesetJ value. */
	public static final void applyLinkState() {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 46080L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 23040L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 11520L) {
					if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 2880L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 6);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 5760L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 7);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 8640L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 8);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 11520L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 9);
					}

				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 14400L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 10);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 17280L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 11);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 20160L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 12);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 23040L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 13);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 34560L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 25920L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 14);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 28800L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 15);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 31680L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 16);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 34560L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 17);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 37440L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 18);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 40320L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 19);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 43200L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 20);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 46080L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 21);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 69120L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 57600L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 48960L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 22);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 51840L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 23);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 54720L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 24);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 57600L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 25);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 60480L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 26);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 63360L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 27);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 66240L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 28);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 69120L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 29);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 77760L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 72000L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 30);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 74880L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 31);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 77760L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 32);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 80640L) {
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.animate(world, LevelStore.recordStore, 33);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 83520L) {
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.animate(world, LevelStore.recordStore, 34);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 86400L) {
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.animate(world, LevelStore.recordStore, 35);
		}

	}

	public static final void fireGroup16AndDisarm(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;
		IdList group;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			if (((Integer) LevelStore.tilesetL.get(LevelStore.timer)).intValue() == 2880L) {
				group = SpriteWorld.groups[16];
				SpriteWorld.groupShared[16]++;
				for (int index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.buildInitialSlots(LevelStore.lives);
					}
				}

				--SpriteWorld.groupShared[16];
				if (SpriteWorld.groupShared[16] < 0) {
					SpriteWorld.groupShared[16] = 0;
				}
			}

			LevelStore.tilesetL.put(LevelStore.timer, new Integer(0));
		}
	}

	/** Sets the state (5 or 36 to 64) that matches the current object's tilesetJ value. */
	public static final void applyAltLinkState() {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 46080L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 23040L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 11520L) {
					if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 2880L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 5);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 5760L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 36);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 8640L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 37);
					} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 11520L) {
						LevelStore.recordStore = world.getSprite(LevelStore.timer);
						Timeline.animate(world, LevelStore.recordStore, 38);
					}

				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 14400L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 39);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 17280L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 40);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 20160L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 41);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 23040L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 42);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 34560L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 25920L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 43);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 28800L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 44);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 31680L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 45);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 34560L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 46);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 37440L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 47);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 40320L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 48);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 43200L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 49);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 46080L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 50);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 69120L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 57600L) {
				if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 48960L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 51);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 51840L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 52);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 54720L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 53);
				} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 57600L) {
					LevelStore.recordStore = world.getSprite(LevelStore.timer);
					Timeline.animate(world, LevelStore.recordStore, 54);
				}

			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 60480L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 55);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 63360L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 56);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 66240L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 57);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 69120L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 58);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() <= 77760L) {
			if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 72000L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 59);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 74880L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 60);
			} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 77760L) {
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.animate(world, LevelStore.recordStore, 61);
			}

		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 80640L) {
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.animate(world, LevelStore.recordStore, 62);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 83520L) {
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.animate(world, LevelStore.recordStore, 63);
		} else if (((Integer) LevelStore.tilesetJ.get(LevelStore.timer)).intValue() == 86400L) {
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.animate(world, LevelStore.recordStore, 64);
		}

	}

	public static final void postEvent180AndArm(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 180);
			LevelStore.tilesetL.put(LevelStore.timer, new Integer(2880));
		}
	}

	public static final void resetAndRespawn(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;
		IdList group;
		int index;
		int newId;
		int savedTimer;
		int savedCoins;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			if (((Integer) LevelStore.tilesetL.get(LevelStore.timer)).intValue() == 2880L) {
				group = SpriteWorld.groups[129];
				SpriteWorld.groupShared[129]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						Timeline.removeObject(world, LevelStore.lives);
					}
				}

				--SpriteWorld.groupShared[129];
				if (SpriteWorld.groupShared[129] < 0) {
					SpriteWorld.groupShared[129] = 0;
				}

				group = SpriteWorld.groups[0];
				SpriteWorld.groupShared[0]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						Timeline.setVisible(LevelStore.recordStore = world.getSprite(LevelStore.lives), true);
					}
				}

				--SpriteWorld.groupShared[0];
				if (SpriteWorld.groupShared[0] < 0) {
					SpriteWorld.groupShared[0] = 0;
				}

				LevelStore.levelFlags[10] = 0;
				newId = StageLoader.addSprite(175, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
				savedTimer = LevelStore.timer;
				savedCoins = LevelStore.coins;
				LevelStore.coins = LevelStore.timer;
				LevelStore.timer = newId;
				Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), 144000, 950400);
				LevelStore.timer = savedTimer;
				LevelStore.coins = savedCoins;
				newId = StageLoader.addSprite(166, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE, false, 2, true);
				savedTimer = LevelStore.timer;
				savedCoins = LevelStore.coins;
				LevelStore.coins = LevelStore.timer;
				LevelStore.timer = newId;
				Timeline.moveTo(LevelStore.recordStore = world.getSprite(LevelStore.timer), 144000, 144000);
				LevelStore.timer = savedTimer;
				LevelStore.coins = savedCoins;
			}

			LevelStore.tilesetL.put(LevelStore.timer, new Integer(0));
		}
	}

	public static final void postEvent179AndArm(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 179);
			LevelStore.tilesetL.put(LevelStore.timer, new Integer(2880));
		}
	}

	public static final void postAndScheduleIfArmed(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			if (((Integer) LevelStore.tilesetL.get(LevelStore.timer)).intValue() == 2880L) {
				Timeline.playSound(2, 14);
				LevelStore.recordStore = world.getSprite(LevelStore.timer);
				Timeline.schedule(13, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
			}
		}
	}

	public static final void arm(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.tilesetL.put(LevelStore.timer, new Integer(2880));
		}
	}

	public static final void fireGroup16IfIdle(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;
		IdList group;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			if (LevelStore.levelFlags[10] == 0 && ((Integer) LevelStore.tilesetL.get(LevelStore.timer)).intValue() == 2880L) {
				group = SpriteWorld.groups[16];
				SpriteWorld.groupShared[16]++;
				for (int index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.buildInitialSlots(LevelStore.lives);
					}
				}

				--SpriteWorld.groupShared[16];
				if (SpriteWorld.groupShared[16] < 0) {
					SpriteWorld.groupShared[16] = 0;
				}
			}

		}
	}

	public static final void postEvent175AndArm(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			if (LevelStore.levelFlags[10] == 0) {
				Timeline.playSound(2, 175);
			}

			LevelStore.tilesetL.put(LevelStore.timer, new Integer(2880));
		}
	}

	public static final void scheduleSlot11(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.schedule(11, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
		}
	}

	public static final void postEvent166First(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 166);
		}
	}

	public static final void postEvent166Second(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 166);
		}
	}

	public static final void scheduleSlot10(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.schedule(10, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
		}
	}

	public static final void postEvent166Third(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 166);
		}
	}

	public static final void removeGroups167To171(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;
		IdList group;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			group = SpriteWorld.groups[167];
			SpriteWorld.groupShared[167]++;
			int index;
			for (index = 0; index < group.count; ++index) {
				if (group.ids[index] != -1) {
					LevelStore.lives = group.ids[index];
					Timeline.removeObject(world, LevelStore.lives);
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
					LevelStore.lives = group.ids[index];
					Timeline.removeObject(world, LevelStore.lives);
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
					LevelStore.lives = group.ids[index];
					Timeline.removeObject(world, LevelStore.lives);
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
					LevelStore.lives = group.ids[index];
					Timeline.removeObject(world, LevelStore.lives);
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
					LevelStore.lives = group.ids[index];
					Timeline.removeObject(world, LevelStore.lives);
				}
			}

			--SpriteWorld.groupShared[171];
			if (SpriteWorld.groupShared[171] < 0) {
				SpriteWorld.groupShared[171] = 0;
			}

			LevelStore.levelFlags[10] = 0;
		}
	}

	public static final void scheduleSlot9(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.schedule(9, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
		}
	}

	public static final void postEvent166Fourth(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 166);
		}
	}

	public static final void fireOnceAndSpawn(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;
		IdList group;
		int newId;
		int savedTimer;
		int savedCoins;
		int savedLives;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			if (LevelStore.levelFlags[10] == 0 && ((Integer) LevelStore.tilesetL.get(LevelStore.timer)).intValue() == 2880L) {
				LevelStore.levelFlags[10] = 2880;
				LevelStore.tilesetL.put(LevelStore.timer, new Integer(0));
				group = SpriteWorld.groups[131];
				SpriteWorld.groupShared[131]++;
				int index;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.applySpeedLimits(LevelStore.lives);
					}
				}

				--SpriteWorld.groupShared[131];
				if (SpriteWorld.groupShared[131] < 0) {
					SpriteWorld.groupShared[131] = 0;
				}

				group = SpriteWorld.groups[130];
				SpriteWorld.groupShared[130]++;
				for (index = 0; index < group.count; ++index) {
					if (group.ids[index] != -1) {
						LevelStore.lives = group.ids[index];
						ScheduleController.assignTargetSpeeds(LevelStore.lives);
					}
				}

				--SpriteWorld.groupShared[130];
				if (SpriteWorld.groupShared[130] < 0) {
					SpriteWorld.groupShared[130] = 0;
				}

				newId = world.addSprite(Poolable.obtain(LevelStore.tileData[187], 167, 2, 800, 480, Metrics.getCameraX(), Metrics.getCameraY(), Integer.MAX_VALUE,
						LevelStore.objectData[52], false));
				savedTimer = LevelStore.timer;
				savedCoins = LevelStore.coins;
				savedLives = LevelStore.lives;
				LevelStore.coins = LevelStore.timer;
				LevelStore.timer = newId;
				LevelStore.lives = newId;
				world.getCollider(LevelStore.lives).attach(LevelStore.zoneData[22]);
				StageLoader.applySpriteBehaviour(newId);
				LevelStore.timer = savedTimer;
				LevelStore.coins = savedCoins;
				LevelStore.lives = savedLives;
			}

		}
	}

	public static final void postEvent166IfIdleAndArm(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			if (LevelStore.levelFlags[10] == 0) {
				Timeline.playSound(2, 166);
			}

			LevelStore.tilesetL.put(LevelStore.timer, new Integer(2880));
		}
	}

	public static final void scheduleSlot8(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.schedule(8, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
		}
	}

	public static final void postEvent164(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 164);
		}
	}

	public static final void scheduleSlot7(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.schedule(7, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
		}
	}

	public static final void postEvent163(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 163);
		}
	}

	public static final void scheduleSlot6(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			LevelStore.recordStore = world.getSprite(LevelStore.timer);
			Timeline.schedule(6, LevelStore.timer, LevelStore.recordStore.serial, 400, true);
		}
	}

	public static final void postEvent12(int trigger) {
		SpriteWorld world = GameScreen.instance.canvasView;

		if (trigger == 2880) {
			Metrics.getX(world, LevelStore.timer);
			Metrics.getY(world, LevelStore.timer);
			Timeline.playSound(2, 12);
		}
	}

}
