// Stand-in for hzw Doodle DoodleShape (the doodle library is not served on Maven Central).
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodleShape;

/** Free hand, straight line, outlined ellipse or outlined rectangle. */
public enum DoodleShape implements IDoodleShape {
    HAND_WRITE,
    LINE,
    HOLLOW_CIRCLE,
    HOLLOW_RECT
}
