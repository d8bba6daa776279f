// Stand-in for ijkplayer's IMediaDataSource (ijkplayer-java is not served on Maven Central).
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

/** Random-access bytes a player can read media from. */
public interface IMediaDataSource {

    /** Reads up to size bytes at position into buffer; returns the count read or -1 at the end. */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
