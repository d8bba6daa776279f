/*
 * Bridges the rank view to an AwardRankRepository: each request method asks the repository for one
 * of two rankings by session id and routes the asynchronous result back to the view. The class
 * ranking (fetchClassAwardRank) feeds showClassAwardSummary or showClassAwardRank, and the
 * personal ranking (fetchAwardRank) feeds showAwardRankSummary or showAwardRank. Cached results
 * only ever produce a summary, while a network result produces the full rank only when it
 * succeeded and carries data. release forwards to the repository's release.
 */
package com.lorrorex.courser.barrage;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.live.api.ClassAwardRankContract;
import com.lorrorex.courser.live.repository.AwardRankRepository;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;

/**
 * 班级排名presenter
 */

public class ClassRankPresenter implements ClassAwardRankContract.ClassAwardRankModel {
    private ClassAwardRankContract.ClassAwardRankView view;
    /**
     * Built once in the constructor, so the request methods use it without a null check.
     */
    private ClassAwardRankContract.ClassAwardRankPresenter repository;

    public ClassRankPresenter(ClassAwardRankContract.ClassAwardRankView view) {
        this.view = view;
        repository = new AwardRankRepository();
    }

    @Override
    public void release() {
        if (repository != null) {
            repository.release();
        }
    }

    @Override
    public void onAwardRankReceived(long sessionId) {
        // Cached data is shown only as a summary, and a null cached value is skipped.
        repository.fetchClassAwardRank(sessionId, new ResultCallback2<ClassAwardRank>() {
            @Override
            public void onCacheSuccess(final ClassAwardRank classAwardRank) {
                if (classAwardRank != null) {
                    view.showClassAwardSummary(classAwardRank);
                }
            }

            @Override
            public void onSuccess(ClassAwardRank classAwardRank) {
                // A full rank needs a non-null response, isSucceed() true and non-null data; any
                // other outcome, including a null response, falls back to the summary call.
                if (classAwardRank != null && classAwardRank.isSucceed()
                        && classAwardRank.getData() != null) {
                    view.showClassAwardRank(classAwardRank);
                } else {
                    view.showClassAwardSummary(classAwardRank);
                }
            }
        });
    }

    /** Loads the lucky red packet (personal) ranking; the same as onClassRankReceived. */
    public void requestAwardRank(long sessionId) {
        onClassRankReceived(sessionId);
    }

    /** Loads the class gold ranking; the same as onAwardRankReceived. */
    public void requestClassAwardRank(long sessionId) {
        onAwardRankReceived(sessionId);
    }

    @Override
    public void onClassRankReceived(long sessionId) {
        // Same two-step handling as onAwardRankReceived, but for the personal AwardRank and its
        // own view methods.
        repository.fetchAwardRank(sessionId, new ResultCallback2<AwardRank>() {
            @Override
            public void onCacheSuccess(AwardRank awardRank) {
                if (awardRank != null) {
                    view.showAwardRankSummary(awardRank);
                }
            }

            @Override
            public void onSuccess(AwardRank awardRank) {
                if (awardRank != null && awardRank.isSucceed()
                        && awardRank.getData() != null) {
                    view.showAwardRank(awardRank);
                } else {
                    view.showAwardRankSummary(awardRank);
                }
            }
        });
    }
}
