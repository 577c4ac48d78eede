/*
 * Actor is a pooled entity that draws itself through an optional DrawView and an optional
 * LayoutRenderer. moveTo and translate change the world position, reproject it into draw
 * coordinates and push those to the view. attachView and attachRenderer set the size and then
 * recompute the projected size that paint uses for its clip test. release commits renderer patches
 * and swaps width and height back when the last rotation state had swapped them. reset returns
 * every field to its default so the instance can be reused.
 */
package app.core;

import game.SpriteWorld;
import platforms.Android.DrawView;
import platforms.Android.Graphics;
import platforms.media.PoolItem;

/**
 * Keeps world position (getX/getY) and projected screen position (drawX/drawY) in step;
 * lastMoveCount records SpriteWorld.moveCount at the last move.
 */
public final class Actor extends Entity implements PoolItem {
    public DrawView view;
    /**
     * True only while paint has the actor shifted by its draw offset, so that moveTo does not
     * report those two temporary moves through onMoved.
     */
    private boolean drawing = false;
    private int drawX = 0;
    private int drawY = 0;
    private boolean visible = true;
    private int lastMoveCount = 0;
    /**
     * Projected sizes change only in syncScreen, so they go stale if the size changes without a
     * following syncScreen call.
     */
    private int projectedWidth;
    private int projectedHeight;
    private LayoutRenderer renderer;
    /**
     * A rotation code that release tests with LayoutRenderer.swapsAxes; the shown code only ever
     * sets it back to 0.
     */
    private int lastState;

    private boolean overlaps(int x, int y, int width, int height) {
        // Edges are compared strictly, so touching rectangles do not overlap: with draw x 0 and
        // projected width 10, a clip starting at x 10 gives 0 + 10 > 10, which is false.
        return isVisible() && (getDrawY() + screenHeight() > y) && (getDrawY() < y + height) && (getDrawX() + screenWidth() > x) && (getDrawX() < x + width);
    }

    /**
     * Compares world positions and unprojected sizes, unlike overlaps, which works in screen
     * space.
     */
    private boolean collidesWith(Actor other) {
        boolean isValid = false;

        if (this.visible && other.visible) {
            int otherX = other.getX();
            int otherY = other.getY();
            int otherWidth = other.getWidth();
            int otherHeight = other.getHeight();
            int thisX = this.getX();
            int thisY = this.getY();
            int thisWidth = this.getWidth();
            int thisHeight = this.getHeight();
            isValid = (thisY + thisHeight > otherY)
                    && (thisY < otherY + otherHeight)
                    && (thisX + thisWidth > otherX)
                    && (thisX < otherX + otherWidth);
        }

        return isValid;
    }

    private void syncScreen() {
        projectedWidth = Projection.projectX(this.getWidth(), true);
        projectedHeight = Projection.projectY(this.getHeight(), true);
    }

    private int screenHeight() {
        return projectedHeight;
    }

    private int screenWidth() {
        return projectedWidth;
    }

    private boolean isVisible() {
        return visible;
    }

    private boolean hasView() {
        return view != null;
    }

    private boolean hasRenderer() {
        return renderer != null;
    }

    @Override
    public final void reset() {
        // The reused actor stays disabled until attachView or attachRenderer passes an enabled
        // flag.
        setEnabled(false);
        renderer = null;
        projectedHeight = 0;
        projectedWidth = 0;
        visible = true;
        view = null;
        drawX = 0;
        drawY = 0;
        lastState = 0;
        lastMoveCount = 0;
        drawing = false;
    }

    @Override
    protected final void setFrame(int frameNum) {
        // Skips the superclass call when the frame is unchanged.
        if (frameNum != getFrame())
            super.setFrame(frameNum);
    }

    @Override
    public final void translate(int offsetX, int offsetY) {
        // move point
        setX(getX() + offsetX);
        setY(getY() + offsetY);

        // Unlike moveTo, translate never calls onMoved.
        int newDrawX = Projection.projectX(getScreenX(), false);
        int newDrawY = Projection.projectY(getScreenY(), false);

        drawX = newDrawX;
        drawY = newDrawY;

        // move view
        if (hasView()) {
            view.setPosition(newDrawX, newDrawY);
        }

        // remember the world's move counter
        lastMoveCount = SpriteWorld.moveCount;
    }

    public final void attachRenderer(int width, int height, LayoutRenderer renderer, boolean enabled) {
        this.setEnabled(enabled);

        this.renderer = renderer;

        // Screen size is synced after setSize, since it changes width and height.
        setSize(width, height);

        syncScreen();
    }

    public final void paint(Graphics g) {
        // Nothing is drawn when the projected rectangle lies outside the current clip.
        if (!overlaps(g.clipX(), g.clipY(), g.clipWidth(), g.clipHeight()))
            return;

        // With a non-zero offset the actor is moved, drawn and moved back. The drawing flag keeps
        // onMoved from firing for either move, but both moves still update lastMoveCount.
        if (offsetX != 0 || offsetY != 0) {
            drawing = true;
            // preserve current position in temp variables and move actor to draw
            // position
            int originalX = getX();
            int originalY = getY();
            moveTo(offsetX + originalX, offsetY + originalY);

            if (hasView()) {
                view.draw();
            }

            if (hasRenderer()) {
                renderer.paint(g);
            }

            // restore position before translation
            moveTo(originalX, originalY);
            drawing = false;
        } else {
            if (hasView()) {
                view.draw();
            }

            if (hasRenderer()) {
                renderer.paint(g);
            }
        }
    }

    public final void attachView(DrawView view, int width, int height, LayoutRenderer renderer,
            boolean enabled) {
        this.setEnabled(enabled);
        this.view = view;
        this.renderer = renderer;
        setSize(width, height);
        syncScreen();
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean overlapsViewOf(Actor other) {
        // The cheap visibility and null checks run first, then the world-space box test, and the
        // view-level overlap test runs only if all of these pass.
        if (!visible || !other.visible)
            return false;

        if (view == null || other.view == null)
            return false;

        if (!this.collidesWith(other))
            return false;

        return view.overlaps(other.view);
    }

    public final int getDrawX() {
        return drawX;
    }

    public final void moveTo(int newX, int newY) {
        // Taken before setX and setY overwrite the old position.
        boolean hasChanged = (newX != getX()) || (newY != getY());

        // move point
        setX(newX);
        setY(newY);

        int newDrawX = Projection.projectX(getScreenX(), false);
        int newDrawY = Projection.projectY(getScreenY(), false);

        // move view
        if (hasView()) {
            view.setPosition(newDrawX, newDrawY);
        }

        drawX = newDrawX;
        drawY = newDrawY;

        // remember the world's move counter
        lastMoveCount = SpriteWorld.moveCount;

        if (!drawing && hasChanged) {
            // notify only for real moves, not temporary draw offsets
            onMoved();
        }
    }

    public final int getDrawY() {
        return drawY;
    }

    public final void release() {
        // reset view frames
        if (hasView()) {
            view.setFrame(0);
        }

        if (hasRenderer()) {
            renderer.commit();
        }

        // Rotations 4 to 7 swap axes, so a last state of 5 means width and height were exchanged;
        // for example a 30x20 actor is set back to 20x30 and its projected size is recomputed.
        if (LayoutRenderer.swapsAxes(0) != LayoutRenderer.swapsAxes(lastState)) {
            setSize(this.getHeight(), this.getWidth());
            syncScreen();
        }

        lastState = 0;
    }

    public final void flushView() {
        if (view != null) {
            view.reset();
        }
    }
}
