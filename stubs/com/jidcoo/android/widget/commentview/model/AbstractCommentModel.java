// Stand-in for jidcoo CommentView's comment model (the library is served only from JitPack).
package com.jidcoo.android.widget.commentview.model;

import java.util.List;

/** A page of comments; each comment holds its replies. */
public abstract class AbstractCommentModel<C extends AbstractCommentModel.AbsComment> {

    public abstract List<C> getComments();

    /** One comment with its replies. */
    public abstract static class AbsComment<R extends AbsReply> {
        public abstract List<R> getReplies();
    }

    /** One reply to a comment. */
    public abstract static class AbsReply {
    }
}
