// Stand-in for DanmakuFlameMaster BaseDanmaku (the library is not served on Maven Central).
package master.flame.danmaku.danmaku.model;

/** One danmaku: its text, look, type and the media time at which it appears. */
public class BaseDanmaku {

    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    /** Text, plain or spanned. */
    public CharSequence text;
    /** The text split into lines, or null for one line. */
    public String[] lines;
    public int textColor;
    public int textShadowColor;
    /** Colour of a frame around the text; 0 for none. */
    public int borderColor;
    /** Text size in pixels. */
    public float textSize = -1;
    public int padding;
    public byte priority;
    /** Sent live (added while playing) rather than loaded with the media. */
    public boolean isLive;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
