// Stand-in for hzw Doodle DoodleOnTouchGestureListener (the doodle library is not served on Maven Central).
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * What the doodle does with gestures: one finger draws the current shape with the BRUSH pen (or
 * with the TEXT pen asks the selection listener for a text item at the tap), two fingers zoom and
 * move the image.
 */
public class DoodleOnTouchGestureListener {

    /** Told about items made or selected by touch. */
    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        void onCreateSelectableItem(IDoodle doodle, float x, float y);

        /** A figure has been drawn and added to the item stack. */
        void onItemAdded();
    }

    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private boolean drawing;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
        this.selectionListener = listener;
    }

    void onDown(float x, float y) {
        drawing = doodle.getPen() == DoodlePen.BRUSH;
        if (drawing) {
            doodle.beginItem(x, y);
        }
    }

    void onMove(float x, float y) {
        if (drawing) {
            doodle.moveItem(x, y);
        }
    }

    void onUp(float x, float y) {
        if (drawing) {
            drawing = false;
            if (doodle.endItem() && selectionListener != null) {
                selectionListener.onItemAdded();
            }
        } else if (doodle.getPen() == DoodlePen.TEXT && selectionListener != null) {
            float[] p = doodle.toImage(x, y);
            selectionListener.onCreateSelectableItem(doodle, p[0], p[1]);
        }
    }

    /** A second finger came down: the figure being drawn is dropped. */
    void onCancel() {
        if (drawing) {
            drawing = false;
            doodle.dropItem();
        }
    }

    void onScale(float factor, float dx, float dy) {
        doodle.setDoodleScale(doodle.getDoodleScale() * factor);
        doodle.setDoodleTranslation(doodle.getDoodleTranslationX() + dx, doodle.getDoodleTranslationY() + dy);
    }
}
