// Stand-in for hzw Doodle DoodleParams (the doodle library is not served on Maven Central).
package cn.hzw.doodle;

/** Settings of a doodle page. */
public class DoodleParams {
    /** Path of the image to doodle on. */
    public String mImagePath;
    public boolean mIsFullScreen;
    /** Stroke width in units of the screen density. */
    public float mPaintUnitSize;
    public float mMinScale = 0.25f;
    public float mMaxScale = 5f;
}
