package app.core;

import game.SpriteWorld;
import platforms.media.GameResources;

/**
 * Stores id/type pairs side by side in data, so entry n is at data[2n] and data[2n+1]; -1 in the
 * id cell marks a dead entry.
 */
public final class SlotList {
    public int batchDepth = 0;
    private final int growStep = 4;
    private SpriteWorld owner;
    private int[] data;
    private int used;
    private int count;
    private boolean dirty;

    private SlotList(SlotList other) {
        this.owner = other.owner;
        // Copies the whole array, including cells past used, so the clone starts with the same
        // capacity.
        this.data = new int[other.data.length];
        System.arraycopy(other.data, 0, this.data, 0, this.data.length);
        this.used = other.used;
        this.count = other.count;
        this.dirty = other.dirty;
    }

    public SlotList(SpriteWorld owner) {
        this.owner = owner;
        reset();
    }

    private int insert(int id, int typeId) {
        if (data.length == used)
            grow();

        data[used] = id;
        data[used + 1] = typeId;
        used += 2;
        count++;
        // Returns the array offset of the pair, not the entry number; entry 3 is at offset 6.
        return used - 2;
    }

    private int findOrAdd(int id, int typeId) {
        int index;

        // search for existing entry
        for (index = 0; index < count * 2; index += 2) {
            // matching id found
            if (data[index] == id) {
                // if type also matches - return current index
                if (data[index + 1] == typeId)
                    return index;

                // if type is different - mark current entry for removal
                data[index] = -1;
            }
        }

        // insert new sprite id/type-id pair and return index value
        return insert(id, typeId);
    }

    private void reset() {
        data = new int[growStep * 2];
        count = used = 0;
        dirty = false;
    }

    private void grow() {
        // Compacting is allowed only outside a batch (batchDepth 0), since it shifts offsets that
        // callers may still hold; inside a batch the list is only marked dirty.
        if (countLive() < count) {
            dirty = true;
            if (batchDepth == 0) {
                compact();
                // When compaction freed room, the append can go ahead without growing.
                if (data.length > used)
                    return;
            }
        }
        // Doubles capacity from the entry count; 4 entries (8 ints) grow to 16 ints.
        int[] tmp = new int[(count * 2) * 2];
        for (int i = 0; i < count * 2; i++)
            tmp[i] = data[i];

        data = tmp;
    }

    private void compact() {
        int j = 0;
        for (int i = 0; i < count * 2; i += 2) {
            // Keeps only pairs whose sprite still has the stored type; released sprites stay.
            if (data[i] != -1 && owner.isSpriteOfType(data[i], data[i + 1])) {
                // only copy if indices are distinct
                if (j != i) {
                    data[j] = data[i];
                    data[j + 1] = data[i + 1];
                }
                j += 2;
            }
        }

        dirty = false;
        count = (used = j) / 2;
    }

    private int countLive() {
        int liveCount = 0;
        for (int i = 0; i < count * 2; i += 2)
            if (data[i] != -1 && owner.isSpriteOfType(data[i], data[i + 1])
                    && !owner.getSprite(data[i]).released)
                liveCount++;

        return liveCount;
    }

    @Override
    public final SlotList clone() {
        return new SlotList(this);
    }

    /**
     * Takes an entry number, not an array offset.
     */
    public final boolean isLive(int index) {
        int i = index * 2;
        return data[i] != -1 && owner.isSpriteOfType(data[i], data[i + 1])
                && !owner.getSprite(data[i]).released;
    }

    public final int keyAt(int index) {
        return data[index * 2];
    }

    public final void beginBatch() {
        batchDepth++;
    }

    /**
     * Adds the sprite unless it is already listed with its current type; returns -1 when the
     * world has no sprite with this id, otherwise the entry's array offset.
     */
    public final int add(int id) {
        Poolable sprite = owner.getSprite(id);
        return sprite == null ? -1 : findOrAdd(id, sprite.kind);
    }

    public final void endBatch() {
        // Calls must pair with beginBatch; an extra endBatch throws.
        if (batchDepth == 0)
            throw new RuntimeException(GameResources.strings[90]);

        batchDepth--;
        // Deferred compaction runs when the outermost batch closes.
        if (batchDepth == 0 && dirty)
            compact();
    }

    public final int firstLive() {
        // search for valid entry
        for (int i = 0; i < count * 2; i += 2) {
            // if this is not a valid entry - continue search
            if (data[i] == -1)
                continue;

            // if the entry still refers to a sprite of the stored type -
            // return it unless it is released, otherwise mark the entry
            // for removal and continue the loop
            if (owner.isSpriteOfType(data[i], data[i + 1])) {
                if (!owner.getSprite(data[i]).released)
                    return data[i];
            } else
                // marked entries are dropped on the next compact
                data[i] = -1;
        }

        // no valid entries found
        return -1;
    }

    public final int size() {
        return count;
    }
}
