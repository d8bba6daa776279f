// Stand-in for hzw Doodle DoodlePen (the doodle library is not served on Maven Central).
package cn.hzw.doodle;

import cn.hzw.doodle.core.IDoodlePen;

/** BRUSH draws the current shape; TEXT draws nothing and asks the selection listener for a text item. */
public enum DoodlePen implements IDoodlePen {
    BRUSH,
    TEXT
}
