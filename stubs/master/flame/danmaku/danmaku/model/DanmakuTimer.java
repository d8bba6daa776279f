// Stand-in for DanmakuFlameMaster DanmakuTimer (the library is not served on Maven Central).
package master.flame.danmaku.danmaku.model;

/** The danmaku clock, in milliseconds of the media being played. */
public class DanmakuTimer {

    public long currMillisecond;
}
