// Stand-in for DanmakuFlameMaster IDanmakus (the library is not served on Maven Central).
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

/** A set of danmakus kept in time order. */
public interface IDanmakus {

    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    /** The danmakus, oldest first (a copy). */
    Collection<BaseDanmaku> getCollection();
}
