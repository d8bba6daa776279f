// Stand-in for DanmakuFlameMaster BaseDanmakuParser (the library is not served on Maven Central).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/** Turns a source into the danmakus a view starts with; subclasses do the parsing. */
public abstract class BaseDanmakuParser {

    private IDanmakus danmakus;

    /** The parsed danmakus, parsed on first use. */
    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }

    protected abstract IDanmakus parse();
}
