// Stand-in for hzw Doodle IDoodle (the doodle library is not served on Maven Central).
package cn.hzw.doodle.core;

/** What callers can do with a doodle. */
public interface IDoodle {

    void setPen(IDoodlePen pen);

    void setShape(IDoodleShape shape);

    void setColor(IDoodleColor color);

    /** Stroke width in pixels of the image. */
    void setSize(float paintSize);

    /** Draws the items into a copy of the image and hands it to the listener. */
    void save();

    /** Removes the last item; false when there was none. */
    boolean undo();

    void clear();

    /** Rotation of the doodle in degrees. */
    void setDoodleRotation(int degree);

    int getDoodleRotation();

    void setDoodleMinScale(float minScale);

    void setDoodleMaxScale(float maxScale);
}
