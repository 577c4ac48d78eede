/*
 * An OverlayLayer whose cells come from the level grid in GameResources. cellAt wraps both
 * coordinates, so the grid repeats endlessly in every direction.
 */
package app.core;

import platforms.media.GameResources;

public final class TorusGrid extends OverlayLayer {
    private int[][] cells;

    private TorusGrid(int level) {
        super(level);
        cells = GameResources.getLevelGrid(level);
        setSize(visibleColumns(), visibleRows());
    }

    public static TorusGrid create(int level) {
        return new TorusGrid(level);
    }

    @Override
    public final int cellAt(int column, int row) {
        int width = cells.length;
        int height = cells[0].length;
        // wrap both coordinates around the grid
        int posX = column >= 0 ? column % width : (width - (-column % width)) % width;
        int posY = row >= 0 ? row % height : (height - (-row % height)) % height;
        return cells[posX][posY];
    }
}
