package app.core;

import platforms.Android.Graphics;
import platforms.media.AudioPlayer;
import platforms.media.GameResources;
import platforms.media.PoolItem;

/**
 * Items are int rows: [0] type, [1..4] x, y, width, height, [5] stroke colour slot, [6] fill
 * colour or vertex row slot, then extra fields by type.
 */
public final class LayoutRenderer implements PoolItem {
    private boolean dirty = true;
    private int pending = 0;
    private int halfWidth;
    private int halfHeight;
    private int[][] items;
    private int[][] savedItems;
    private int[][] strokeColors;
    private int[][] fillColors;
    private AudioPlayer[] textStyles;
    private String[] labels;
    private int[][] vertices;
    private int[][] savedVertices;
    private Poolable owner;

    private void drawRectItem(Graphics g, int[] data) {
        int w = Projection.projectX(data[3], true);
        int h = Projection.projectY(data[4], true);
        int x = Projection.projectX(data[1], false) + owner.actor.getDrawX();
        int y = Projection.projectY(data[2], false) + owner.actor.getDrawY();

        int[] fillColor = fillColors[data[6]];
        if (-1 != fillColor[0]) {
            g.setColor(fillColor[0], fillColor[1], fillColor[2]);
            g.fillRect(x, y, w, h);
        }

        int[] strokeColor = strokeColors[data[5]];
        if (-1 != strokeColor[0]) {
            g.setColor(strokeColor[0], strokeColor[1], strokeColor[2]);
            g.drawRect(x, y, w, h);
        }
    }

    public static void rotateItem(int[] data, int rotation, int centerX,
            int centerY, int[][] vertices) {
        // Case 7 falls through into case 5, so it flips before the 90 degree rotation.
        switch (rotation) {
            case 7:
                flipBounds(data, centerX, vertices);
            case 5:
                rotateBounds(data, 90, centerX, centerY, vertices);
                break;
            case 1:
                flipBounds(data, centerX, vertices);
                rotateBounds(data, 180, centerX, centerY, vertices);
                break;
            case 4:
                flipBounds(data, centerX, vertices);
                rotateBounds(data, 270, centerX, centerY, vertices);
                break;
            case 2:
                flipBounds(data, centerX, vertices);
                break;
            case 6:
                rotateBounds(data, 270, centerX, centerY, vertices);
                break;
            case 3:
                rotateBounds(data, 180, centerX, centerY, vertices);
                break;
        }
    }

    private static void rotateBounds(int[] data, int rotation, int centerX,
            int centerY, int[][] vertices) {
        // corners of the item's bounding box
        int[] bound = new int[]{
                data[1], data[2],
                data[1] + data[3], data[2],
                data[1], data[2] + data[4],
                data[1] + data[3], data[2] + data[4]};

        // rotate bounding box coordinates
        rotatePoints(bound, rotation, centerX, centerY);

        if (data[0] == 3) {
            // items of type 3 also rotate their point list, the vertices row in field 6
            rotatePoints(vertices[data[6]], rotation, centerX, centerY);
        }

        // get appropriate extreme values into data[1], data[2],
        // data[3]="width" and data[4]="height"
        data[1] = Math.min(Math.min(bound[0], bound[2]), bound[4]);
        data[2] = Math.min(Math.min(bound[1], bound[3]), bound[5]);
        data[3] = Math.max(Math.max(bound[0], bound[2]), bound[4]) - data[1];
        data[4] = Math.max(Math.max(bound[1], bound[3]), bound[5]) - data[2];
    }

    private static void flipBounds(int[] data, int centerX, int[][] vertices) {
        // flip X position of rectangle horizontally by given mirror line
        data[1] = centerX - (data[1] + data[3]) + centerX;

        if (data[0] == 3) {
            // items of type 3 also flip their point list, the vertices row in field 6
            int[] points = vertices[data[6]];
            for (int i = 0; i < points.length; i += 2)
                points[i] = centerX - points[i] + centerX;
        }
    }

    private static void copyTable(int[][] src, int[][] dst) {
        // dst must already have rows at least as long as those of src.
        int dim1 = src.length;
        for (int i = 0; i < dim1; i++) {
            int dim2 = src[i].length;
            for (int j = 0; j < dim2; j++)
                dst[i][j] = src[i][j];
        }
    }

    public static boolean swapsAxes(int rotation) {
        return rotation == 5 || rotation == 7 || rotation == 6 || rotation == 4;
    }

    private void drawOvalItem(Graphics g, int[] data) {
        int[] fillColor = fillColors[data[6]];
        int w = Projection.projectX(data[3], true);
        int h = Projection.projectY(data[4], true);
        int x = Projection.projectX(data[1], false) + owner.actor.getDrawX();
        int y = Projection.projectY(data[2], false) + owner.actor.getDrawY();

        if (-1 != fillColor[0]) {
            g.setColor(fillColor[0], fillColor[1], fillColor[2]);
            g.fillOval(x, y, w, h);
        }

        int[] strokeColor = strokeColors[data[5]];
        if (-1 != strokeColor[0]) {
            g.setColor(strokeColor[0], strokeColor[1], strokeColor[2]);
            g.drawOval(x, y, w, h);
        }
    }

    private static void rotatePoints(int[] vertices, int rotation, int centerX,
            int centerY) {
        int newCenterX = centerX;
        int newCenterY = centerY;

        // for angles that are not a multiple of 180, swap the centers
        if (0 != rotation % 180) {
            newCenterX = centerY;
            newCenterY = centerX;
        }

        // loop through all points
        for (int i = 0; i < vertices.length; i += 2) {
            // x1-=centerX, y1-=centerY
            vertices[i] -= centerX;
            vertices[i + 1] -= centerY;
            // get local x and y values
            int x = (int) MathUtil.rotateX(vertices[i], vertices[i + 1],
                    rotation);
            int y = (int) MathUtil.rotateY(vertices[i], vertices[i + 1],
                    rotation);
            // get final coordinates: c.x+locX, c.y+locY
            vertices[i] = x + newCenterX;
            vertices[i + 1] = y + newCenterY;
        }
    }

    private void snapshot() {
        // Deep copy, so later patches to items cannot change the saved rows.
        savedItems = new int[items.length][];
        for (int i = 0; i < items.length; i++) {
            savedItems[i] = new int[items[i].length];
            for (int j = 0; j < items[i].length; j++)
                savedItems[i][j] = items[i][j];
        }

        savedVertices = new int[vertices.length][];
        for (int i = 0; i < vertices.length; i++) {
            savedVertices[i] = new int[vertices[i].length];
            for (int j = 0; j < vertices[i].length; j++)
                savedVertices[i][j] = vertices[i][j];
        }

        halfWidth = owner.actor.getWidth() / 2;
        halfHeight = owner.actor.getHeight() / 2;
    }

    private void drawRoundRectItem(Graphics g, int[] data) {
        int[] fillColor = fillColors[data[6]];
        int[] strokeColor = strokeColors[data[5]];

        if (-1 != fillColor[0] || -1 != strokeColor[0]) {
            // width /height
            int wh = Projection.projectX(data[7] * 2, true);
            int wv = Projection.projectY(data[7] * 2, true);
            // x /y
            int x = Projection.projectX(data[1], false) + owner.actor.getDrawX();
            int y = Projection.projectY(data[2], false) + owner.actor.getDrawY();
            // start width /height
            int sh = Projection.projectX(data[3], true);
            int sv = Projection.projectY(data[4], true);

            if (-1 != fillColor[0]) {
                g.setColor(fillColor[0], fillColor[1], fillColor[2]);
                g.fillRoundRect(x, y, sh, sv, wh, wv);
            }

            if (-1 != strokeColor[0]) {
                g.setColor(strokeColor[0], strokeColor[1], strokeColor[2]);
                g.drawRoundRect(x, y, sh, sv, wh, wv);
            }
        }
    }

    private void drawLabelItem(Graphics g, int[] data) {
        drawOvalItem(g, data);

        // The clip is saved before the label is clipped to the item box and is restored after it.
        int clipX = g.clipX();
        int clipY = g.clipY();
        int clipH = g.clipHeight();
        int clipW = g.clipWidth();

        g.setClip(
                Projection.projectX(data[1], false) + owner.actor.getDrawX(),
                Projection.projectY(data[2], false) + owner.actor.getDrawY(),
                Projection.projectX(data[3], true),
                Projection.projectY(data[4], true));

        textStyles[data[7]].drawLabel(labels[data[8]],
                Projection.projectX(data[1], false) + owner.actor.getDrawX(),
                Projection.projectY(data[2], false) + owner.actor.getDrawY(),
                Projection.projectX(data[3], true),
                data[9],
                data[10] == 0);

        g.setClip(clipX, clipY, clipW, clipH);
    }

    private void drawOutline(Graphics g, int[] data) {
        int[] strokeColor = strokeColors[data[5]];
        if (-1 != strokeColor[0])
            g.setColor(strokeColor[0], strokeColor[1], strokeColor[2]);
    }

    @Override
    public final void reset() {
        this.dirty = true;
        this.pending = 0;
        this.halfWidth = 0;
        this.halfHeight = 0;
        this.items = null;
        this.savedItems = null;
        this.strokeColors = null;
        this.fillColors = null;
        this.textStyles = null;
        this.labels = null;
        this.vertices = null;
        this.savedVertices = null;
        this.owner = null;
    }

    public final void setLabel(int index, String text) {
        // The label slot comes from the item's field 8, so index must name an item of type 4.
        labels[items[index][8]] = text;
    }

    public final void load(Poolable owner, int[] types) {
        this.owner = owner;
        items = new int[types.length][];

        int fillCount = 0;
        int labelCount = 0;
        int extraCount = 0;
        for (int i = 0; i < types.length; i++) {
            int type = types[i];
            switch (type) {
                case 1:
                    // Row length by type: 7 for types 0, 1 and 3, 8 for type 2 (adds a size), 11
                    // for type 4 (sprite, label and three more fields).
                    items[i] = new int[7];
                    break;
                case 2:
                    items[i] = new int[8];
                    break;
                case 0:
                    items[i] = new int[7];
                    break;
                case 3:
                    items[i] = new int[7];
                    break;
                case 4:
                    items[i] = new int[11];
                    break;
            }

            // A type outside 0 to 4 leaves the row null, and this line then throws.
            items[i][0] = type;

            // fill slot index is the item's position
            items[i][5] = i;

            // items of type 3 index the extra data, all others a stroke slot
            if (type != 3) {
                items[i][6] = fillCount;
                fillCount++;
            } else {
                items[i][6] = extraCount;
                extraCount++;
            }

            if (type == 4) {
                // sprite and label slots
                items[i][7] = labelCount;
                items[i][8] = labelCount;
                labelCount++;
            }
        }

        // allocate some space for fills
        strokeColors = new int[items.length][3];
        // allocate some space for strokes
        fillColors = new int[fillCount][3];
        // allocate visual representation
        textStyles = new AudioPlayer[labelCount];
        // allocate memory for labels
        labels = new String[labelCount];
        // allocate memory for some external data
        vertices = new int[extraCount][];
    }

    public final void paint(Graphics g) {
        // With nothing loaded, the clip is left untouched.
        if (items == null || items.length <= 0)
            return;

        platforms.Android.render.Frame.begin();

        // Save current clipping region
        int origClipX = g.clipX();
        int origClipY = g.clipY();
        int origClipW = g.clipWidth();
        int origClipH = g.clipHeight();

        // Clip to the actor's on-screen rectangle
        Actor actor = owner.actor;
        int drawX = actor.getDrawX();
        int drawY = actor.getDrawY();
        int parentClipW = Projection.projectX(actor.getWidth(), true);
        int parentClipH = Projection.projectY(actor.getHeight(), true);

        g.setClip(drawX, drawY, parentClipW, parentClipH);

        // Process all items
        for (int i = 0; i < items.length; i++) {
            // ignore empty items
            if (null == items[i] || items[i].length == 0)
                continue;

            int[] data = items[i];
            switch (data[0]) {
                case 0:

                    drawRectItem(g, data);
                    break;

                case 1:

                    drawOvalItem(g, data);
                    break;

                case 2:

                    drawRoundRectItem(g, data);
                    break;

                case 4:

                    drawLabelItem(g, data);
                    break;

                case 3:

                    drawOutline(g, data);
                    break;
            }
        }

        // Restore original clip rectangle
        g.setClip(origClipX, origClipY, origClipW, origClipH);
    }

    public final void applyPatches(int[][] patches) {
        // first row holds the item indices, patch rows follow
        for (int i = 1; i < patches.length; i++) {
            // walk field/value pairs of the current patch row
            for (int j = 0; j < patches[i].length; j += 2) {
                if (patches[i][j] == 6) {
                    // -1 marks the fill as absent
                    int[] slot = fillColors[items[patches[0][i - 1]][patches[i][j]]];

                    if (patches[i][j + 1] == -1) {
                        slot[0] = -1;
                    } else {
                        // Colour values are read from every second cell after the field id; the j
                        // += 4 and the loop's += 2 skip all six cells.
                        slot[0] = patches[i][j + 1];
                        slot[1] = patches[i][j + 3];
                        slot[2] = patches[i][j + 5];
                        // if colors were found - increase increment
                        // value/step by another 4 cells
                        j += 4;
                    }
                } else if (patches[i][j] == 5) {
                    // -1 marks the stroke as absent
                    int[] r = strokeColors[items[patches[0][i - 1]][patches[i][j]]];

                    if (patches[i][j + 1] == -1) {
                        // we indicate that stroke shouldn't be used by setting
                        // -1 to r[0]
                        r[0] = -1;
                    } else {
                        r[0] = patches[i][j + 1];
                        r[1] = patches[i][j + 3];
                        r[2] = patches[i][j + 5];
                        // if colors were found - increase increment
                        // value/step by another 4 cells
                        j += 4;
                    }
                } else if (patches[i][j] == 11) {
                    // Fields 11 and 12 are not stored in the row; they pick a preset and a
                    // resource string for the item's slots.
                    textStyles[items[patches[0][i - 1]][7]] = AudioPlayer.presets[patches[i][j + 1]];
                } else if (patches[i][j] == 12) {
                    labels[items[patches[0][i - 1]][8]] = GameResources.strings[patches[i][j + 1]];
                } else {
                    // apply patch as usual
                    items[patches[0][i - 1]][patches[i][j]] = patches[i][j + 1];
                }
            }
        }
        // the next commit restores the rows as they were at the first commit
        pending = 1;
    }

    public final void commit() {
        // Returns at once while pending is 0: no patch attached since the last commit.
        if (pending == 0)
            return;

        // first time through, duplicate actual data into savedItems and
        // savedVertices to preserve them from being overwritten
        if (dirty) {
            // The snapshot is taken only on the first commit after load or reset, and later
            // commits restore that first copy.
            dirty = false;
            snapshot();
        }

        // now copy saved data back into items and vertices
        copyTable(savedItems, items);
        copyTable(savedVertices, vertices);
        pending = 0;
    }
}
