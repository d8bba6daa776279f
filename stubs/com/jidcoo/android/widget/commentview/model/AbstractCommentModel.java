// Stand-in for jidcoo CommentView's comment model (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.model;

import java.util.List;

/** A page of comments; each comment holds its replies. */
public abstract class AbstractCommentModel<C extends AbstractCommentModel.AbsComment> {

    /** Number of comments on the server, from the page's data. */
    private int totalDataSize;

    /** Paging of the comment list: the page shown, the next one and the previous one. */
    public int currentPage;
    public int nextPage;
    public int prefPage;

    public abstract List<C> getComments();

    public int getTotalDataSize() {
        return totalDataSize;
    }

    /** One comment with its replies. */
    public abstract static class AbsComment<R extends AbsReply> {
        /** Paging of this comment's replies. */
        public int currentPage;
        public int nextPage;
        public int prefPage;
        public int totalDataSize;
        public int totalPages;

        public abstract List<R> getReplies();
    }

    /** One reply to a comment. */
    public abstract static class AbsReply {
    }
}
