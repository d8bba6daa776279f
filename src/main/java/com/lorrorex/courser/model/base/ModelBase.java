package com.lorrorex.courser.model.base;

import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.ExitForwardData;
import com.lorrorex.courser.model.contact.MyAddressData;
import com.lorrorex.courser.model.contact.ProductDetailData;
import java.util.List;

public class ModelBase<T> {
    private MyAddressData result;
    private boolean more;
    private Course selectedCourse;
    private boolean extSDcard;
    private Course downloadCourse;
    private boolean showedNonWifiTip;
    private String eventKey;
    private ProductDetailData productDetailData;
    private String vid;
    private ExitForwardData exitForwardData;

    public MyAddressData getResult() {
        return result;
    }

    public boolean hasMore() {
        return more;
    }

    public Course getSelectedCourse() {
        return selectedCourse;
    }

    public void setSelectedCourse(Course selectedCourse) {
        this.selectedCourse = selectedCourse;
    }

    public void setExtSDcard(boolean extSDcard) {
        this.extSDcard = extSDcard;
    }

    public void setDownloadCourse(Course downloadCourse) {
        this.downloadCourse = downloadCourse;
    }

    public boolean isShowedNonWifiTip() {
        return showedNonWifiTip;
    }

    public void setShowedNonWifiTip(boolean showedNonWifiTip) {
        this.showedNonWifiTip = showedNonWifiTip;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public ProductDetailData getProductDetailData() {
        return productDetailData;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public ExitForwardData getExitForwardData() {
        return exitForwardData;
    }

    // TODO-GEN method getVideoWatchProgress static=False args=['int'] ret=None

    // TODO-GEN method loadData static=False args=['java.lang.String'] ret=None

    // TODO-GEN method getCourse static=False args=['int'] ret=None

    // TODO-GEN method cacheVideoWatchProgress static=False args=['int', 'int'] ret=None

    // TODO-GEN method setImage static=False args=['android.widget.ImageView', 'java.lang.String', 'int'] ret=None

    // TODO-GEN method setCollectionStateMap static=False args=['java.util.Map<java.lang.String', 'java.lang.Boolean>'] ret=None

    // TODO-GEN method loadDataRefresh static=False args=[] ret=None

    public static class ResultBean {
        private String status;
        private String errorInfo;
        private List<Object> videos;

        public String getStatus() {
            return status;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public List<Object> getVideos() {
            return videos;
        }
    }
}
