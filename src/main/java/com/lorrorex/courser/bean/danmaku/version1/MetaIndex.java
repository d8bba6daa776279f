/*
 * Describes one index entry: a meta_id, the user id, a timestamp and a user role. The meta_id
 * matches the field of the same name in MetaData, but nothing here links the two.
 */
package com.lorrorex.courser.bean.danmaku.version1;

public class MetaIndex {
    private long meta_id;
    private long user_id;
    private long timestamp;
    /**
     * Stored as a short, and setUser_role takes a short too, so callers holding an int must cast
     * it, and values outside the short range wrap.
     */
    private short user_role;

    public long getMeta_id() {
        return meta_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUser_id() {
        return user_id;
    }

    public short getUser_role() {
        return user_role;
    }

    public void setMeta_id(long meta_id) {
        this.meta_id = meta_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setUser_role(short user_role) {
        this.user_role = user_role;
    }
}
