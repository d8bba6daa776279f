/*
 * Describes one task in a reward-bean task list, filled by Gson from the JSON keys named in
 * @SerializedName. Nested TaskStage entries describe the reward steps, and NewGiftShow pairs the
 * pop-up and cancel images used for the new-user gift states. The type, status and redirect
 * annotations are checked by lint at compile time only.
 */
package com.lorrorex.courser.bean.goldenbean;

import androidx.annotation.IntDef;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MissionBean {

    /**
     * Gives Gson an instance whose fields stay null, 0 or false for any key missing from the JSON.
     */
    public MissionBean() {
    }

    /**
     * 任务ID
     */
    @SerializedName("taskId")
    private long taskId;
    /**
     * 任务类型
     */
    @SerializedName("taskType")
    @MissionType
    private String taskType;
    /**
     * 任务状态
     */
    @SerializedName("taskStatus")
    @MissionStatus
    private int taskStatus;
    /**
     * 任务名称
     */
    @SerializedName("taskName")
    private String taskName;
    /**
     * 任务描述
     */
    @SerializedName("taskDesc")
    private String taskDesc;
    /**
     * 任务图标配置
     */
    @SerializedName("taskIcon")
    private Image taskIcon;
    /**
     * 奖励信息
     */
    @SerializedName("beanReward")
    private int beanReward;
    /**
     * 可领取乐豆数量的展示
     */
    @SerializedName("canTakeBean")
    private int canTakeBean;
    /**
     * 奖励阶梯
     */
    @SerializedName("taskStage")
    private List<TaskStage> taskStage;
    /**
     * 总获得乐豆数量
     */
    @SerializedName("totalBeans")
    private long totalBeans;
    /**
     * 是否是新用户任务
     */
    @SerializedName("newUserGift")
    private boolean newUserGift;
    /**
     * 新用户任务图片配置
     */
    @SerializedName("newUserGiftImage")
    private NewGiftShow newUserGiftImage;
    /**
     * 新用户任务完成态图片配置
     */
    @SerializedName("giftFinishImage")
    private NewGiftShow giftFinishImage;
    /**
     * 任务跳转链接
     */
    @SerializedName("jumpUrl")
    private String jumpUrl;
    /**
     * Maps the JSON key "continuesTaskDesc"; like every other field, it stays null when that key
     * is missing.
     */
    @SerializedName("continuesTaskDesc")
    private String continuesTaskDesc;

    /**
     * 跳转类型：
     * 1、应用内页面
     * 2、APP通知打开
     * 3、公众号关注
     * 4、新用户大礼包任务
     */
    public static final int REDIRECT_TYPE_IN_APP = 1;
    /**
     * These constants are the only values accepted by the RedirectType annotation below.
     */
    public static final int REDIRECT_TYPE_APP_NOTIFICATION = 2;
    public static final int REDIRECT_TYPE_WECHAT_PUBLIC = 3;
    public static final int REDIRECT_TYPE_NEW_USER_GIFT = 4;

    /**
     * Gson does not check the annotation, so any integer in the JSON is stored here as-is, and 0
     * when the key is missing.
     */
    @RedirectType
    @SerializedName("redirectType")
    private int redirectType;

    /**
     * Because retention is SOURCE, this check exists only for lint when code assigns or passes a
     * value; nothing is checked at run time.
     */
    @IntDef({REDIRECT_TYPE_IN_APP, REDIRECT_TYPE_APP_NOTIFICATION, REDIRECT_TYPE_WECHAT_PUBLIC, REDIRECT_TYPE_NEW_USER_GIFT})
    @Retention(RetentionPolicy.SOURCE)
    @interface RedirectType {
    }


    public int getBeanReward() {
        return beanReward;
    }

    public int getCanTakeBean() {
        return canTakeBean;
    }

    public String getContinuesTaskDesc() {
        return continuesTaskDesc;
    }

    public NewGiftShow getGiftFinishImage() {
        return giftFinishImage;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public NewGiftShow getNewUserGiftImage() {
        return newUserGiftImage;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public Image getTaskIcon() {
        return taskIcon;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    /**
     * Returns the list itself rather than a copy, so changes to it change this bean; it is null
     * when the JSON has no taskStage key.
     */
    public List<TaskStage> getTaskStage() {
        return taskStage;
    }

    @MissionStatus
    public int getTaskStatus() {
        return taskStatus;
    }

    @MissionType
    public String getTaskType() {
        return taskType;
    }

    public long getTotalBeans() {
        return totalBeans;
    }

    public boolean isNewUserGift() {
        return newUserGift;
    }

    public void setBeanReward(int beanReward) {
        this.beanReward = beanReward;
    }

    public void setCanTakeBean(int canTakeBean) {
        this.canTakeBean = canTakeBean;
    }

    public void setContinuesTaskDesc(String continuesTaskDesc) {
        this.continuesTaskDesc = continuesTaskDesc;
    }

    public void setGiftFinishImage(NewGiftShow giftFinishImage) {
        this.giftFinishImage = giftFinishImage;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setNewUserGift(boolean newUserGift) {
        this.newUserGift = newUserGift;
    }

    public void setNewUserGiftImage(NewGiftShow newUserGiftImage) {
        this.newUserGiftImage = newUserGiftImage;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskIcon(Image taskIcon) {
        this.taskIcon = taskIcon;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setTaskStage(List<TaskStage> taskStage) {
        this.taskStage = taskStage;
    }

    /**
     * The annotation lets lint flag callers that pass a value outside MissionStatus; nothing is
     * checked at run time.
     */
    public void setTaskStatus(@MissionStatus int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(@MissionType String taskType) {
        this.taskType = taskType;
    }

    public void setTotalBeans(long totalBeans) {
        this.totalBeans = totalBeans;
    }

    /**
     * Pairs a bean amount with a status that uses the same MissionStatus values as the task
     * itself; missing keys leave 0.
     */
    public static class TaskStage {
        @SerializedName("beans")
        private int beans;

        @MissionStatus
        @SerializedName("status")
        private int status;

        public TaskStage() {
        }

        public int getBeans() {
            return beans;
        }

        @MissionStatus
        public int getStatus() {
            return status;
        }

        public void setBeans(int beans) {
            this.beans = beans;
        }

        public void setStatus(@MissionStatus int status) {
            this.status = status;
        }
    }

    /**
     * The same shape serves both newUserGiftImage and giftFinishImage, each holding a pop-up image
     * and a cancel image; either one may be null.
     */
    public static class NewGiftShow {
        @SerializedName("popImage")
        private Image popImage;
        @SerializedName("cancelImage")
        private Image cancelImage;

        public NewGiftShow() {
        }

        public Image getCancelImage() {
            return cancelImage;
        }

        public Image getPopImage() {
            return popImage;
        }

        public void setCancelImage(Image cancelImage) {
            this.cancelImage = cancelImage;
        }

        public void setPopImage(Image popImage) {
            this.popImage = popImage;
        }
    }
}
