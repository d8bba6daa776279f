// Stand-in for hzw Doodle IDoodleSelectableItem (the doodle library is not served on Maven Central).
package cn.hzw.doodle.core;

/** An item on the doodle that can be selected. */
public interface IDoodleSelectableItem {
}
