package app.core;

import game.SpriteWorld;
import platforms.Android.DrawView;
import platforms.Android.ScreenBuffer;
import platforms.media.GameResources;

/**
 * A scene's background layer, held in world slot 0: a grid of tiles drawn behind the sprites and
 * scrolled with the camera. The tiles of level n are the sequences of sprite type 196 + n in
 * GameResources (tile id = sequence id; 0 is an empty cell, where the scene colour shows). The base
 * layer has no cells; TorusGrid gives each cell its tile id.
 */
public class OverlayLayer implements TimerListener {
    private final DrawView tiles = new DrawView();
    private final int tileWidth;
    private final int tileHeight;
    private int columns;
    private int rows;
    private int offsetX;
    private int offsetY;

    protected OverlayLayer(int level) {
        // Sequence 1 of sprite type 196 + level gives the tile size; cell ids pick other sequences
        // later.
        GameResources.initView(tiles, 196 + level, 1, false);
        tileWidth = tiles.getWidth();
        tileHeight = tiles.getHeight();
    }

    /** Columns that cover the screen at any scroll position. */
    int visibleColumns() {
        // 2304000 is the 800-unit screen width in fixed point. The division rounds up, and one
        // more column covers the partial tiles at both edges when scrolled: 92160-wide tiles give
        // 25 + 1 = 26.
        return (2304000 + tileWidth - 1) / tileWidth + 1;
    }

    /** Rows that cover the screen at any scroll position. */
    int visibleRows() {
        // 1382400 is the 480-unit screen height in fixed point, rounded up the same way.
        return (1382400 + tileHeight - 1) / tileHeight + 1;
    }

    /** Size of the window of cells drawn, in columns and rows. */
    void setSize(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    /** The tile id at a cell; the base layer has none (0). */
    public int cellAt(int column, int row) {
        // Subclasses return the tile id; every cell here is 0, so nothing is drawn.
        return 0;
    }

    /** Scroll offset in fixed point, added to the camera. */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    /** Cells may be empty, so the scene colour is always filled before the layer. */
    public boolean isReady() {
        return true;
    }

    /** A buffer on the frame's canvas whose flush() draws the visible cells. */
    public ScreenBuffer getRenderer() {
        // Reads ScreenBuffer.current, so this only works after GameScreen.onDraw has set it for
        // the frame.
        return new ScreenBuffer(ScreenBuffer.current.canvas) {
            @Override
            public void flush() {
                // The cells are painted before the buffer's own flush.
                paintCells();
                super.flush();
            }
        };
    }

    private void paintCells() {
        int left = SpriteWorld.cameraX + offsetX;
        int top = SpriteWorld.cameraY + offsetY;
        // floorDiv so a negative left edge picks the cell to its left: -1 gives column -1, not 0.
        int firstColumn = Math.floorDiv(left, tileWidth);
        int firstRow = Math.floorDiv(top, tileHeight);
        // With columns or rows still at 0 from construction, nothing is drawn.
        for (int column = firstColumn; column < firstColumn + columns; column++) {
            for (int row = firstRow; row < firstRow + rows; row++) {
                int id = cellAt(column, row);
                if (id != 0) {
                    tiles.showStill(id);
                    // The cell's corner relative to the view's left and top, projected as a
                    // position, so it is rounded down.
                    tiles.setPosition(Projection.projectX(column * tileWidth - left, false),
                            Projection.projectY(row * tileHeight - top, false));
                    tiles.draw();
                }
            }
        }
    }

    public void dispose() {
        tiles.reset();
    }

    /** The layer has no animation. */
    @Override
    public void update(long time) {
    }
}
