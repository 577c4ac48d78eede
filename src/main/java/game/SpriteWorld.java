/*
 * Keeps the game's sprites in a single shared registry of numbered slots, where slot 0 holds the
 * background layer and a null entry marks a free slot. addSprite places a sprite in a reused or
 * new slot, adds it to the priority-ordered paint list, to the animated list and to the slot lists
 * of its groups. Removals are queued with queueRemoval and applied in removeQueued, which releases
 * resources and clears the slot from every group and timer record. Each update runs every slot's
 * own update, advances animations, then applies the deferred adds and removes on the IdLists. The
 * camera can follow a focus sprite through getCameraX, getCameraY and checkCamera, and render
 * paints the background, the sorted sprites and then the layer sprites.
 */
package game;

import app.core.Actor;
import app.core.IdList;
import app.core.LayoutRenderer;
import app.core.LevelBuffer;
import app.core.LevelStore;
import app.core.OverlayLayer;
import app.core.Poolable;
import app.core.TimerListener;
import app.timers.TimerQueue;
import platforms.Android.Graphics;
import platforms.Android.ScreenBuffer;
import platforms.media.GameResources;

import java.util.Enumeration;
import java.util.Timer;
import java.util.Vector;

public final class SpriteWorld implements TimerListener {
   /**
    * One slot-id list per group id, indexed by the values in Poolable.groupIds; the constructor
    * creates all 206 before anything else runs.
    */
   public static IdList[] groups = new IdList[206];
   /**
    * Slots added since the start of the latest update, which empties it first.
    */
   public static LevelBuffer spawnedThisFrame;
   private Timer timer;
   private int lastFocusX;
   private int lastFocusY;
   private boolean updating;
   /**
    * One-entry cache for getSprite; it is reset wherever a slot's contents can change, because a
    * hit returns the cached object without reading slots.
    */
   private int cachedIndex;
   private Poolable cachedSprite;
   /**
    * Paint list sorted by ascending actor priority and painted front to back, so higher priorities
    * are painted later.
    */
   public Vector sprites;
   private Vector layerSprites;
   /**
    * Slots whose view is advanced on each update; advanceAnimations drops a slot once its view's
    * advance returns false.
    */
   private IdList activeSlots;
   /**
    * The index is the slot id, so ids stay valid while other sprites come and go; removed sprites
    * leave null entries.
    */
   private Vector slots;
   /**
    * Freed slot ids, reused last freed first by addSprite.
    */
   private IdList freeSlots;
   private IdList pendingRemovals;
   /**
    * Slots queued for processCollisions; addCollisionSlot keeps them distinct.
    */
   private IdList collisionSlots;
   /**
    * Per-group bit flags: 2 gives the group a slot list in groups, 1 keeps StageLoader state per
    * slot, and 32 keeps a TimerTask last-run record.
    */
   static final int[] groupFlags = LevelStore.objectData[53];
   private int pendingA;
   private int pendingB;
   private OverlayLayer background;
   private SpriteWorld self;
   /**
    * A count above 0 makes addSprite and removeSprite clone that group's list before changing it,
    * then set the count back to 0.
    */
   public static int[] groupShared;
   public static int cameraX;
   public static int cameraY;
   /**
    * Grows by one for each change of either camera coordinate.
    */
   public static int moveCount;
   private static int marginLeft;
   private static int marginTop;
   private static int marginRight;
   private static int marginBottom;
   private static Poolable focusSprite;
   private static boolean focusLocked;
   /**
    * The single marker object stored as the value of every spawnedThisFrame entry.
    */
   private static Object spawnedValue;
   private static SpriteWorld instance;

   public static SpriteWorld getInstance() {
      if(instance == null) {
         instance = new SpriteWorld();
      }

      return instance;
   }

   private SpriteWorld() {
      this.updating = false;
      this.cachedIndex = -1;
      this.cachedSprite = null;
      this.sprites = new Vector();
      this.layerSprites = new Vector();
      this.activeSlots = new IdList();
      this.slots = new Vector();
      this.freeSlots = new IdList(256);
      this.pendingRemovals = new IdList(128);
      this.collisionSlots = new IdList(128);
      this.pendingA = 0;
      this.pendingB = 0;
      this.background = null;
      this.self = this;

      // Every group list must exist before spawnedThisFrame and clear() run, because clear() can
      // reach removeSprite, which throws when a flagged group list is null.
      for(int index = 0; index < groups.length; ++index) {
         groups[index] = new IdList(32);
      }

      spawnedThisFrame = new LevelBuffer();
      this.setTimer(new Timer());
      // Leaves slots holding one null entry for slot 0, so the first sprite gets slot 1; slots is
      // still empty here, so no removal runs.
      this.clear();
      // Allocated after clear(), which here reaches neither addSprite nor removeSprite, the two
      // methods that read it.
      groupShared = new int[groups.length];
   }

   private void setTimer(Timer timer) {
      this.timer = timer;
   }

   // Inserts the sprite into a list kept ordered by actor priority, using a binary search.
   private static void insertSorted(Vector list, Poolable sprite) {
      // A priority of Integer.MAX_VALUE is appended with no search, as is the first sprite of an
      // empty list.
      if(list.size() == 0 || sprite.actor.getPriority() == Integer.MAX_VALUE) {
         list.addElement(sprite);
         return;
      }

      int high = list.size();
      int priority = sprite.actor.getPriority();
      if(priority < ((Poolable)list.elementAt(0)).actor.getPriority()) {
         list.insertElementAt(sprite, 0);
      } else if(priority < ((Poolable)list.elementAt(list.size() - 1)).actor.getPriority()) {
         int low = 0;
         int middle = 0;
         int middlePriority = 0;

         // On a match, the loop moves past a run of equal priorities so the new sprite goes after
         // them. With priorities [1,3,3,5], inserting 3 stops at middle 2, because element 3 holds
         // 5, and inserts at 3. Inserting 2 narrows to middle 0 with priority 1 and inserts at 1.
         while(low < high) {
            middle = (low + high) / 2;
            middlePriority = ((Poolable)list.elementAt(middle)).actor.getPriority();
            if(priority < middlePriority) {
               high = middle;
            } else {
               if(priority <= middlePriority) {
                  if(priority != ((Poolable)list.elementAt(middle + 1)).actor.getPriority()) {
                     break;
                  }

                  low = middle + 1;
                  continue;
               }

               low = middle + 1;
            }
         }

         list.insertElementAt(sprite, priority >= middlePriority ? middle + 1 : middle);
      } else {
         list.addElement(sprite);
      }
   }

   private static final void paintSprites(Graphics graphics, Vector list) {
      Enumeration elements = list.elements();

      while(elements.hasMoreElements()) {
         ((Poolable) elements.nextElement()).actor.paint(graphics);
      }

   }

   /**
    * Counts a move and optionally refreshes only when x differs; an equal x changes nothing.
    */
   private boolean setCameraX(int x, boolean refresh) {
      if(cameraX != x) {
         cameraX = x;
         ++moveCount;
         if(refresh) {
            this.refreshBackground();
         }

         return false;
      } else {
         return false;
      }
   }

   private boolean setCameraY(int y, boolean refresh) {
      if(cameraY != y) {
         cameraY = y;
         ++moveCount;
         if(refresh) {
            this.refreshBackground();
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Sets both axes without refreshing, then refreshes once, so a diagonal move refreshes a single
    * time.
    */
   private void setCamera(int x, int y) {
      this.setCameraX(x, false);
      this.setCameraY(y, false);
      this.refreshBackground();
   }

   // Drops slots whose animation no longer needs per-tick advancing.
   private void advanceAnimations(long time) {
      // The count is read once, and ids of -1 are skipped; update applies activeSlots' queued adds
      // and removes right after this runs.
      int count = this.activeSlots.count;

      for(int index = 0; index < count; ++index) {
         if(this.activeSlots.ids[index] != -1) {
            Poolable sprite = this.getSprite(this.activeSlots.ids[index]);
            if(sprite != null) {
               Actor actor = sprite.actor;
               boolean running = actor.view.advance(time);
               if(!running) {
                  this.activeSlots.remove(this.activeSlots.ids[index]);
               }
            }
         }
      }

   }

   public final void addCollisionSlot(int slot) {
      if(!this.collisionSlots.contains(slot)) {
         this.collisionSlots.add(slot);
      }

   }

   /**
    * Returns the slot id of the sprite, reusing the most recently freed slot when there is one.
    * For example, with freeSlots holding [4, 2], the sprite goes into slot 2. Otherwise it is
    * appended to slots and takes the new last index.
    */
   public final int addSprite(Poolable sprite) {
      int slot;
      if(this.freeSlots.count == 0) {
         this.slots.addElement(sprite);
         slot = this.slots.size() - 1;
      } else {
         slot = this.freeSlots.ids[this.freeSlots.count - 1];
         this.freeSlots.removeAt(this.freeSlots.count - 1);
         this.slots.setElementAt(sprite, slot);
         // The cached lookup may still hold the old null for this reused slot.
         this.cachedIndex = -1;
      }

      if(sprite.actor != null) {
         insertSorted(this.sprites, sprite);
         // Only views with more than one frame are advanced each update.
         if(sprite.actor.view != null && sprite.actor.view.frameCount() > 1) {
            this.enableSlot(slot);
         }
      }

      for(int index = sprite.groupIds.length - 1; index >= 0; --index) {
         short groupId = sprite.groupIds[index];
         int flags = groupFlags[groupId];
         int shared = groupShared[groupId];
         if((flags & 2) != 0) {
            if(groups[groupId] == null) {
               groups[groupId] = new IdList(32);
            }

            // A shared group list is copied before it is changed.
            if(shared > 0) {
               groups[groupId] = groups[groupId].clone();
               groupShared[groupId] = 0;
            }

            groups[groupId].add(slot);
         }

         if((flags & 1) != 0) {
            // A group with flag 1 gets per-slot StageLoader state whether or not it also keeps a
            // slot list.
            StageLoader.initSpriteState(groupId, slot);
         }
      }

      // Every slot gets a spawnedThisFrame entry once. An existing entry is left as it is.
      if(!spawnedThisFrame.contains(slot)) {
         spawnedThisFrame.put(slot, spawnedValue);
      }

      return slot;
   }

   private void removeSprite(int slot) {
      // Releases the actor's view, the actor, any layout and the sprite through GameResources
      // under kinds 1, 0, 3 and 2, then takes the sprite out of both paint lists.
      Poolable sprite = this.getSprite(slot);
      if(sprite.actor != null) {
         if(sprite.actor.view != null) {
            GameResources.releaseResource(sprite.actor.view, 1);
         }

         GameResources.releaseResource(sprite.actor, 0);
      }

      if(sprite.layout != null) {
         GameResources.releaseResource(sprite.layout, 3);
      }

      GameResources.releaseResource(sprite, 2);
      this.layerSprites.removeElement(sprite);
      this.sprites.removeElement(sprite);
      if(sprite == null) {
         throw new IllegalArgumentException("element does not exist in sprite vector");
      } else {
         if(sprite.actor != null && sprite.actor.view != null) {
            this.activeSlots.remove(slot);
         }

         if(focusSprite == sprite) {
            clearFocus();
         }

         // Emptying the slot and pushing it on freeSlots lets a later addSprite reuse this id, so
         // the slot's pending timers are dropped in the same step.
         this.slots.setElementAt(null, slot);
         this.freeSlots.add(slot);
         TimerQueue.getInstance().removeTimersFor(slot);
         short[] groupIds = sprite.groupIds;
         boolean tileCacheInvalidated = false;
         if(groupIds != null) {
            for(int index = groupIds.length - 1; index >= 0; --index) {
               short groupId = groupIds[index];
               int flags = groupFlags[groupId];
               if((flags & 2) != 0) {
                  if(groups[groupIds[index]] == null) {
                     throw new RuntimeException("Group " + groupIds[index] + " doesn't exist although it should!");
                  }

                  if(groupShared[groupId] > 0) {
                     groups[groupId] = groups[groupId].clone();
                     groupShared[groupId] = 0;
                  }

                  groups[groupIds[index]].remove(slot);
               }

               if((flags & 1) != 0) {
                  StageLoader.clearSpriteState(groupId, slot);
               }

               // This runs once for each group id the sprite has, while the tile cache below is
               // invalidated only once per removal. A sprite with no groupIds reaches neither.
               ProximityTracker.queueExpiredFor(slot);
               TileFlagCache tileCache;
               if(!tileCacheInvalidated) {
                  tileCache = TileFlagCache.getInstance();
                  tileCache.invalidate(slot);
                  tileCacheInvalidated = true;
               }

               // Only the group ids listed here hold a TimerTask last-run record; other groups
               // with flag 32 have nothing to remove.
               if((flags & 32) != 0) {
                  if(groupId == 18) {
                     TimerTask.group18LastRun.remove(slot);
                  }

                  if(groupId == 73) {
                     TimerTask.group73LastRun.remove(slot);
                  }

                  if(groupId == 23) {
                     TimerTask.group23LastRun.remove(slot);
                  }

                  if(groupId == 27) {
                     TimerTask.group27LastRun.remove(slot);
                  }

                  if(groupId == 29) {
                     TimerTask.group29LastRun.remove(slot);
                  }

                  if(groupId == 32) {
                     TimerTask.group32LastRun.remove(slot);
                  }

                  if(groupId == 34) {
                     TimerTask.group34LastRun.remove(slot);
                  }

                  if(groupId == 36) {
                     TimerTask.group36LastRun.remove(slot);
                  }

                  if(groupId == 39) {
                     TimerTask.group39LastRun.remove(slot);
                  }

                  if(groupId == 42) {
                     TimerTask.group42LastRun.remove(slot);
                  }

                  if(groupId == 45) {
                     TimerTask.group45LastRun.remove(slot);
                  }

                  if(groupId == 47) {
                     TimerTask.group47LastRun.remove(slot);
                  }

                  if(groupId == 50) {
                     TimerTask.group50LastRun.remove(slot);
                  }

                  if(groupId == 54) {
                     TimerTask.group54LastRun.remove(slot);
                  }

                  if(groupId == 57) {
                     TimerTask.group57LastRun.remove(slot);
                  }

                  if(groupId == 61) {
                     TimerTask.group61LastRun.remove(slot);
                  }

                  if(groupId == 66) {
                     TimerTask.group66LastRun.remove(slot);
                  }

                  if(groupId == 69) {
                     TimerTask.group69LastRun.remove(slot);
                  }

                  if(groupId == 79) {
                     TimerTask.group79LastRun.remove(slot);
                  }

                  if(groupId == 84) {
                     TimerTask.group84LastRun.remove(slot);
                  }

                  if(groupId == 86) {
                     TimerTask.group86LastRun.remove(slot);
                  }

                  if(groupId == 90) {
                     TimerTask.group90LastRun.remove(slot);
                  }

                  if(groupId == 94) {
                     TimerTask.group94LastRun.remove(slot);
                  }

                  if(groupId == 98) {
                     TimerTask.group98LastRun.remove(slot);
                  }

                  if(groupId == 102) {
                     TimerTask.group102LastRun.remove(slot);
                  }

                  if(groupId == 107) {
                     TimerTask.group107LastRun.remove(slot);
                  }

                  if(groupId == 111) {
                     TimerTask.group111LastRun.remove(slot);
                  }

                  if(groupId == 114) {
                     TimerTask.group114LastRun.remove(slot);
                  }

                  if(groupId == 117) {
                     TimerTask.group117LastRun.remove(slot);
                  }

                  if(groupId == 121) {
                     TimerTask.group121LastRun.remove(slot);
                  }

                  if(groupId == 176) {
                     TimerTask.group176LastRun.remove(slot);
                  }
               }
            }
         }

         if(sprite.actor != null) {
            // Runs after every list and record has dropped the slot.
            sprite.actor.flushView();
         }

      }
   }

   /**
    * With a focus sprite, the camera only moves enough to keep the actor inside the window that
    * starts marginLeft past cameraX and is marginRight wide. Unless focus is locked and once
    * screen.worldWidth reaches 2304000, x is held at no more than worldWidth - 2304000 and no less
    * than 0.
    */
   public static int getCameraX() {
      if(focusSprite == null) {
         return cameraX;
      } else {
         GameScreen screen = GameScreen.instance;
         Actor actor = focusSprite.actor;
         int left = actor.getX();
         int right = actor.getX() + actor.getWidth();
         int windowLeft = cameraX + marginLeft;
         int windowStart = cameraX + marginLeft;
         int windowRight = windowStart + marginRight;
         int x = cameraX;
         // With cameraX 1000, marginLeft 200 and marginRight 500, the window covers 1200 to 1700.
         // An actor whose left edge is 1100 gives x = 900, and one whose right edge is 1800 gives
         // x = 1800 - 200 - 500 = 1100.
         if(left < windowLeft) {
            x = left - marginLeft;
         } else if(right > windowRight) {
            x = right - marginLeft - marginRight;
         }

         if(!focusLocked && screen.worldWidth >= 2304000) {
            // For example, worldWidth 3000000 and x 800000 give 3104000, which is past the edge,
            // so x becomes 696000.
            if(x + 2304000 > screen.worldWidth) {
               x = screen.worldWidth - 2304000;
            }

            if(x < 0) {
               x = 0;
            }
         }

         return x;
      }
   }

   /**
    * Works the same way as getCameraX on the vertical axis, using marginTop and marginBottom with
    * a limit of 1382400 taken against screen.worldHeight.
    */
   public static int getCameraY() {
      if(focusSprite == null) {
         return cameraY;
      } else {
         GameScreen screen = GameScreen.instance;
         Actor actor = focusSprite.actor;
         int top = actor.getY();
         int bottom = actor.getY() + actor.getHeight();
         int windowTop = cameraY + marginTop;
         int windowStart = cameraY + marginTop;
         int windowBottom = windowStart + marginBottom;
         int y = cameraY;
         // With cameraY 400, marginTop 100 and marginBottom 300, the window covers 500 to 800. A
         // bottom edge at 900 gives y = 900 - 100 - 300 = 500.
         if(top < windowTop) {
            y = top - marginTop;
         } else if(bottom > windowBottom) {
            y = bottom - marginTop - marginBottom;
         }

         if(!focusLocked && screen.worldHeight >= 1382400) {
            if(y + 1382400 > screen.worldHeight) {
               y = screen.worldHeight - 1382400;
            }

            if(y < 0) {
               y = 0;
            }
         }

         return y;
      }
   }

   public final void checkCamera() {
      if(focusSprite != null) {
         // Nothing is recomputed while the focus actor stays still; clearFocus sets the last
         // position to Integer.MAX_VALUE so the next check always recomputes.
         if(this.lastFocusX == focusSprite.actor.getX() && this.lastFocusY == focusSprite.actor.getY()) {
            return;
         }

         this.lastFocusX = focusSprite.actor.getX();
         this.lastFocusY = focusSprite.actor.getY();
         int x = getCameraX();
         int y = getCameraY();
         if(cameraX != x || cameraY != y) {
            this.setCamera(x, y);
         }

         // The focus actor's origin is reset after every move, just as refreshBackground does for
         // the other sprites.
         focusSprite.actor.setOrigin(0, 0);
      } else {
         this.resetCountA();
         this.resetCountB();
      }
   }

   public final void resetX() {
      this.setCameraX(0, true);
   }

   public final void resetY() {
      this.setCameraY(0, true);
   }

   // A first entry of Integer.MAX_VALUE marks that every sprite is to be removed.
   public final void queueRemoval(int slot) {
      // The marker replaces the slots marked before it and, once first, no other slot is added.
      // Duplicate slots are skipped.
      if(slot == Integer.MAX_VALUE) {
         this.pendingRemovals.clear();
      }

      // Queueing 5, 7 and 5 leaves [5, 7]. Queueing Integer.MAX_VALUE then leaves only that
      // marker, and a later 9 is ignored.
      if(this.pendingRemovals.count == 0 || this.pendingRemovals.ids[0] != Integer.MAX_VALUE && !this.pendingRemovals.contains(slot)) {
         this.pendingRemovals.add(slot);
      }

   }

   public final void resetCountA() {
      this.pendingA = 0;
   }

   public final void resetCountB() {
      this.pendingB = 0;
   }

   public final void removeQueued() {
      if(this.pendingRemovals.count > 0) {
         if(this.pendingRemovals.ids[0] == Integer.MAX_VALUE) {
            // clear() removes every occupied slot from 1 up and resets the slot, free, active and
            // pending lists.
            this.clear();
         } else {
            for(int index = 0; index < this.pendingRemovals.count; ++index) {
               if(this.pendingRemovals.ids[index] != -1) {
                  this.removeSprite(this.pendingRemovals.ids[index]);
               }
            }
         }
      }

      this.pendingRemovals.clear();
      // Removed slots may still sit in the getSprite cache.
      this.cachedSprite = null;
      this.cachedIndex = -1;
   }

   public final LayoutRenderer getLayout(int slot) {
      return this.getSprite(slot).layout;
   }

   /**
    * Group ids are checked per slot with LevelStore.currentSprite and LevelStore.spriteRecord
    * pointing at the current slot and sprite. The saved currentSprite is put back afterwards, and
    * the pending list is emptied.
    */
   public final void processCollisions() {
      this.updating = true;

      int index;
      // Every queued sprite is marked before any group handling, so the handlers see all of this
      // call's marks.
      for(index = 0; index < this.collisionSlots.count; ++index) {
         int slot = this.collisionSlots.ids[index];
         if(slot != -1) {
            this.getSprite(slot).marked = true;
         }
      }

      int savedCurrent = LevelStore.currentSprite;

      for(index = 0; index < this.collisionSlots.count; ++index) {
         if(this.collisionSlots.ids[index] != -1 && this.collisionSlots.ids[index] != -1) {
            int slot = this.collisionSlots.ids[index];
            Poolable sprite = this.getSprite(slot);
            sprite.marked = true;

            int groupIndex;
            for(groupIndex = sprite.groupIds.length - 1; groupIndex >= 0; --groupIndex) {
               LevelStore.currentSprite = slot;
               LevelStore.spriteRecord = sprite;
               // Only group 172 has a handler, and scanPairs runs only while both group 172 and
               // group 165 hold slots.
               switch(sprite.groupIds[groupIndex]) {
               case 172:
                  if(groups[172].count > 0 && groups[165].count > 0) {
                     ProximityTracker.scanPairs(this.self);
                  }
                  break;
               default:
                  ;
               }
            }

            for(groupIndex = sprite.groupIds.length - 1; groupIndex >= 0; --groupIndex) {
               LevelStore.spriteRecord = sprite;
               LevelStore.currentSprite = slot;
            }
         }
      }

      LevelStore.currentSprite = savedCurrent;
      // Clearing here means each queued slot is handled once per call; addCollisionSlot has to
      // queue it again for the next call.
      this.collisionSlots.clear();
      this.updating = false;
   }

   private void enableSlot(int slot) {
      this.activeSlots.add(slot);
   }

   public final int indexOfSprite(Poolable sprite) {
      return this.slots.indexOf(sprite);
   }

   public final void clearCollisionSlots() {
      this.collisionSlots.clear();
   }

   public final void clear() {
      // The background is disposed directly, and the loop starts at 1 so slot 0 never reaches
      // removeSprite.
      if(this.background != null) {
         this.background.dispose();
         this.background = null;
      }

      for(int slot = 1; slot < this.slots.size(); ++slot) {
         if(this.slots.elementAt(slot) != null) {
            this.removeSprite(slot);
         }
      }

      this.slots.removeAllElements();
      this.freeSlots.clear();
      this.activeSlots.clear();
      this.pendingRemovals.clear();
      // Slot 0 is reserved for the background layer.
      this.slots.addElement(null);
      this.cachedSprite = null;
      this.cachedIndex = -1;
   }

   public final void setAnimation(Poolable sprite, int animation, boolean play, boolean loop) {
      if(sprite.actor.view.isAnimated()) {
         // wasActive records whether the view counted as animated before the change: more than one
         // frame, or looping. isActive stays 1 after play and follows the frame count after
         // showStill.
         int wasActive = 0;
         int isActive = 1;
         if(sprite.actor.view.frameCount() > 1 || sprite.actor.view.looping) {
            wasActive = 1;
         }

         if(play) {
            sprite.actor.view.play(animation, loop);
         } else {
            sprite.actor.view.showStill(animation);
            if(sprite.actor.view.frameCount() > 1) {
               isActive = 1;
            } else {
               isActive = 0;
            }
         }

         // Only a change of state touches activeSlots. For example, a looping four-frame view
         // switched with showStill to a one-frame still leaves the list, while a still switched to
         // play joins it.
         if(wasActive != 0 && isActive == 0) {
            this.activeSlots.remove(this.indexOfSprite(sprite));
         } else if(wasActive == 0 && isActive != 0) {
            this.enableSlot(this.indexOfSprite(sprite));
         }

      }
   }

   public final Poolable getSprite(int slot) {
      if(slot == this.cachedIndex) {
         return this.cachedSprite;
      } else if(this.slots.size() <= slot) {
         return null;
      } else {
         this.cachedIndex = slot;
         this.cachedSprite = (Poolable)this.slots.elementAt(slot);
         return this.cachedSprite;
      }
   }

   public final boolean isSpriteOfType(int slot, int kind) {
      // Reads slots directly without the cache; Vector.elementAt throws for an id outside the
      // range.
      Poolable sprite = (Poolable)this.slots.elementAt(slot);
      return sprite == null?false:sprite.kind == kind;
   }

   public final void render(Graphics graphics, int color) {
      graphics.clipRect(0, 0, ArrayDecoder.canvasWidth, ArrayDecoder.canvasHeight);
      this.paintLayers(graphics, color);
   }

   private void paintLayers(Graphics graphics, int color) {
      // The screen is filled with the color only when there is no background or the background
      // reports ready.
      if(this.background == null || this.background.isReady()) {
         graphics.setColor(color);
         graphics.fillRect(0, 0, ArrayDecoder.canvasWidth, ArrayDecoder.canvasHeight);
      }

      if(this.background != null) {
         this.background.getRenderer().flush();
      }

      // Layer sprites are painted after all sorted sprites, so they are not ordered by priority.
      paintSprites(graphics, this.sprites);
      paintSprites(graphics, this.layerSprites);
      ScreenBuffer.current.flush();
   }

   private void updateAll(long time) {
      // The size is read once, so slots appended during these updates first run on the next tick;
      // slot 0 runs too when a background is set.
      int count = this.slots.size();

      for(int index = 0; index < count; ++index) {
         TimerListener listener = (TimerListener)this.slots.elementAt(index);
         if(listener != null) {
            listener.update(time);
         }
      }

   }

   @Override
   public final void update(long time) {
      // Emptied first, so afterwards it lists the slots spawned during this tick's updates.
      spawnedThisFrame.clear();
      this.updateAll(time);
      this.advanceAnimations(time);
      // Adds and removes queued on the IdLists during the updates and animation advances are
      // applied only here, once per tick.
      this.freeSlots.flushAdds();
      this.freeSlots.flushRemoves();
      this.activeSlots.flushAdds();
      this.activeSlots.flushRemoves();

      int count = groups.length;

      for(int index = 0; index < count; ++index) {
         if(groups[index] != null) {
            groups[index].flushAdds();
            groups[index].flushRemoves();
         }
      }

   }

   public final void setBackground(OverlayLayer layer) {
      if(this.background != null) {
         this.background.dispose();
      }

      this.background = layer;
      // Storing the layer in slot 0 lets updateAll update it along with the sprites.
      this.slots.setElementAt(this.background, 0);
   }

   /**
    * Puts the sprite back into sprites, so it is re-sorted after a priority change, and moves it
    * out of layerSprites.
    */
   public final void resortSprite(Poolable sprite) {
      this.layerSprites.removeElement(sprite);
      this.sprites.removeElement(sprite);
      insertSorted(this.sprites, sprite);
   }

   /**
    * Without a focus sprite only the background offset is reset; with one, every other sprite's
    * actor origin is reset as well.
    */
   private void refreshBackground() {
      int count = this.slots.size();
      if(this.background != null) {
         this.background.setOffset(0, 0);
      }

      for(int index = 0; index < count; ++index) {
         TimerListener listener = (TimerListener)this.slots.elementAt(index);
         if(listener != null) {
            if(listener != focusSprite && focusSprite != null && listener instanceof Poolable) {
               Poolable sprite = (Poolable)listener;
               if(sprite.actor != null) {
                  sprite.actor.setOrigin(0, 0);
               }
            }
         }
      }

   }

   public final void clearFocus() {
      focusSprite = null;
      focusLocked = false;
      // Integer.MAX_VALUE cannot match a real position, so checkCamera treats the next focus as
      // moved.
      this.lastFocusX = Integer.MAX_VALUE;
      this.lastFocusY = Integer.MAX_VALUE;
   }

   static {
      cameraX = 0;
      cameraY = 0;
      moveCount = 0;
      marginLeft = 0;
      marginTop = 0;
      marginRight = 0;
      marginBottom = 0;
      focusSprite = null;
      // While focusLocked is true, getCameraX and getCameraY skip the world-edge clamp; clearFocus
      // is the only shown code that sets it to false.
      focusLocked = true;
      spawnedValue = new Object();
      instance = null;
   }
}
