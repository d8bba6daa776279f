// Stand-in for hzw Doodle IDoodleShape (the doodle library is not served on Maven Central).
package cn.hzw.doodle.core;

/** The figure a drawing pen makes. */
public interface IDoodleShape {
}
