// Stand-in for hzw Doodle IDoodlePen (the doodle library is not served on Maven Central).
package cn.hzw.doodle.core;

/** What a touch does on the doodle (draw, or place text). */
public interface IDoodlePen {
}
