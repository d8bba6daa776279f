/*
 * Loads a product's subject list and the cards under a node, passing both cache and network
 * results to the same PlayListener methods, so one request may reach the view twice. startPlay
 * works without the view: it queues a video download and stores a Video record in the local
 * database. That is why ProductDetailPresenter can call it on an instance built with a null view.
 */
package com.lorrorex.courser.productdetail.presenter;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseCardData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseData;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.database.greendao.bean.Video;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.productdetail.contract.ProductDetailPlayCallback;

/**
 * The course tree of a product: its subjects, the cards under a subject or card, and the download
 * of a lesson video.
 */
public class ProductDetailCoursePresenter {

    private final ProductDetailPlayCallback.PlayListener view;

    public ProductDetailCoursePresenter(ProductDetailPlayCallback.PlayListener view) {
        this.view = view;
    }

    /** Loads the subjects of the product with their first cards. */
    public void loadCourseList(long productId) {
        // Only a view that also implements Listener is told to clear its rows, and it is told
        // before the request starts, not when the answer arrives.
        if (view instanceof ProductDetailPlayCallback.Listener) {
            ((ProductDetailPlayCallback.Listener) view).onDataCleared();
        }
        new GetRequest<>(String.format(ApiEndpoints.subListUrl, productId), ProductDetailCourseData.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductDetailCourseData>() {
                    @Override
                    public void onCacheSuccess(ProductDetailCourseData data) {
                        view.onCourseDataLoaded(data);
                    }

                    @Override
                    public void onSuccess(ProductDetailCourseData data) {
                        view.onCourseDataLoaded(data);
                    }
                });
    }

    /** Loads the cards under subject or card id; level, key and position come back with them. */
    public void loadCourseCard(String id, final int level, long productId, final String key, final int position) {
        // level, key and position are not sent; the callback holds them and returns them unchanged
        // with the cards of that row.
        new GetRequest<>(String.format(ApiEndpoints.courseOutlineUrl, productId, id), ProductDetailCourseCardData.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductDetailCourseCardData>() {
                    @Override
                    public void onCacheSuccess(ProductDetailCourseCardData data) {
                        view.onCourseCardLoaded(data, level, key, position);
                    }

                    @Override
                    public void onSuccess(ProductDetailCourseCardData data) {
                        view.onCourseCardLoaded(data, level, key, position);
                    }
                });
    }

    /**
     * Queues the download of a lesson video and records it for the cache screen, with the play
     * authority authUserData (JSON) the offline player needs.
     */
    public void startPlay(long productId, String rsturd, String videoUrl, String leid, String authUserData, String title,
                          String lessonName, String courseId, int cateid, String cardId, int tstcut, boolean needCertificate) {
        // A null or empty URL returns before anything is queued or stored.
        if (videoUrl == null || videoUrl.isEmpty()) {
            return;
        }
        // The file name is leid followed by the last path segment of the URL: leid L7 and URL
        // a/v.mp4 give L7v.mp4; a URL with no slash is kept whole, since lastIndexOf gives -1 and
        // substring starts at 0.
        String fileName = leid + videoUrl.substring(videoUrl.lastIndexOf('/') + 1);
        OfflineCacheManager.getInstance().addDownloadTask(videoUrl, FilePathManager.getDownloadPathV2(true, 1), fileName);

        Video video = new Video();
        video.setLeid(leid);
        video.setPrid(productId);
        video.setRsturd(rsturd);
        video.setResUrl(videoUrl);
        video.setAuthUserData(authUserData);
        video.setTitle(title);
        video.setCstt(lessonName);
        // Ids that do not parse are stored as null instead of failing; ProductDetailPresenter
        // passes an empty cardId, so its trid ends up null.
        video.setCsid(parseId(courseId));
        video.setCateid(cateid);
        video.setTrid(parseId(cardId));
        video.setTstcut(String.valueOf(tstcut));
        video.setNeedCertificate(needCertificate);
        DaoUtil.getDbVideoInstance().insert(video);
    }

    /**
     * Long.parseLong throws NumberFormatException for null, empty or non-numeric text, so each of
     * these yields null here, while "42" yields 42.
     */
    private static Long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
