// Stand-in for DanmakuFlameMaster AbsDisplayer (the library is not served on Maven Central).
package master.flame.danmaku.danmaku.model;

/** The drawing area of a danmaku context. */
public class AbsDisplayer {

    private int width;
    private int height;

    /** The area to lay danmakus out in; 0 means "the view's own size". */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
