/*
 * Gift picker panel: after inflation it binds its child views, and setData(GiftData) splits the
 * gift list into GiftView grid pages shown in a ViewPager with a radio-button page indicator.
 * GiftView pages report the picked gift through the shared Handler, which sets the count text and
 * the enabled look of the plus and minus icons; the buttons then change the count within the
 * gift's limits. recordFreeGift stores free-gift sends in the session's list, one entry per
 * teacher and product. setOrientation must come before setData(GiftData), and teacher ids set
 * later reach existing pages only through refreshTeacher.
 */
package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.git.GiftData;
import com.lorrorex.courser.chat.adapter.ViewListAdapter;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

public class SendGifView extends RelativeLayout implements View.OnClickListener {
    public static final int LANDSCAPE_PAGE_SIZE = 7; // 横屏时GridView单页显示的item个数
    public static final int PORTRAIT_PAGE_SIZE = 8; // 竖屏时GridView单页显示的item个数

    /**
     * Rebuilt by createPages; each entry is a GiftView, which refreshTeacher and the page listener
     * cast to.
     */
    private List<View> pageViews; //GridView集合
    private ViewPager viewPager; //存放滑动GridView的viewpager
    /**
     * Read and cleared by recordFreeGift; a free gift held here is what causes a record to be
     * written.
     */
    private GiftData.Rpbd pendingGift;// 待送的礼物
    private RadioGroup pageIndicator; //页面指示器，显示viewpager所在页面
    private Button giveGiftButton; //送礼物
    private View handleContainer;
    private View countView;
    private ImageView addButton; //加号
    private ImageView minusButton; //减号
    private TextView giftNumberView; //礼物数量

    private LinearLayout teacherContainer; // 老师集合

    private HorizontalScrollView teacherScrollView; // 添加老师的滑动试图

    /**
     * Upper bound for the add button, applied together with the gift's own lmtcnt.
     */
    private int maxGiftCount = 10; //最大礼物个数
    public List<GiftData.Rpbd> rpbdList;
    private boolean vertical = true;
    private long teacherId;
    private long lessonId;
    private int giftCount;
    private boolean canGiveGift = true;
    /**
     * Snapshot of the count text taken at the start of each click, so every check in one branch
     * sees the same value.
     */
    private String giftNumberText;
    private GiftItemView selectedItem;
    private GiftData.Rpbd selectedGift;
    private LiveEventListener messageSender;
    private SendCallback sendCallback;
    private GiftData giftData;

    /**
     * Shared by every GiftView page through setHandler; the no-argument Handler uses the looper of
     * the thread that constructs this view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GiftView.MSG_GIFT_SELECTED:
                    if (msg.obj != null) {
                        // In this branch the count text must be empty or hold a plain integer,
                        // because Integer.parseInt throws on anything else.
                        selectedGift = (GiftData.Rpbd) msg.obj;
                        // 点击免费礼物或礼物数量为空时默认数量为1
                        if (selectedGift.price == 0 || TextUtils.isEmpty(giftNumberView.getText().toString())) {
                            giftNumberView.setText("1");
                        } else {
                            if (!TextUtils.isEmpty(giftNumberView.getText().toString())
                                    && Integer.parseInt(giftNumberView.getText().toString()) > selectedGift.lmtcnt) {
                                // Clamp example: a count of 5 with lmtcnt 3 becomes 3; a lmtcnt of
                                // 0 or less falls back to 1.
                                int count = selectedGift.lmtcnt > 0 ? selectedGift.lmtcnt : 1;
                                giftNumberView.setText(String.valueOf(count));
                            }
                        }
                        if (selectedGift.price == 0) {
                            // INVISIBLE rather than GONE keeps the controls' space, so the layout
                            // does not shift between free and paid gifts.
                            handleContainer.setVisibility(View.INVISIBLE);
                            countView.setVisibility(View.INVISIBLE);
                        } else {
                            handleContainer.setVisibility(View.VISIBLE);
                            countView.setVisibility(View.VISIBLE);
                        }

                        // A paid gift limited to one copy gets the disabled count background; the
                        // text color is only reset in the other branch.
                        if (selectedGift.lmtcnt == 1 && selectedGift.price != 0) {
                            giftNumberView.setBackgroundResource(R.drawable.gift_number_content_disabled);
                        } else {
                            giftNumberView.setBackgroundResource(R.drawable.gift_number_content_normal);
                            giftNumberView.setTextColor(getResources().getColor(R.color.cl_131313));
                        }
                        //数量不大于1时减号不可点击
                        if (TextUtils.isEmpty(giftNumberView.getText().toString()) || Integer.parseInt(giftNumberView.getText().toString()) <= 1) {
                            minusButton.setImageResource(R.drawable.gift_number_cut_disabled);
                        } else {
                            minusButton.setImageResource(R.drawable.gift_number_cut_selector);
                        }

                        // Add is greyed for free gifts and once the count reaches lmtcnt, e.g.
                        // count 3 with lmtcnt 3.
                        if (TextUtils.isEmpty(giftNumberView.getText().toString()) || selectedGift.price == 0 || selectedGift.lmtcnt <= Integer.parseInt(giftNumberView.getText().toString())) {
                            addButton.setImageResource(R.drawable.gift_number_add_disabled);
                        } else {
                            addButton.setImageResource(R.drawable.gift_number_add_selector);
                        }
                    }
                    break;
                case 2:
                    // Message 2 only records which item view is selected; the gift itself arrives
                    // through MSG_GIFT_SELECTED.
                    if (msg.obj != null && msg.obj instanceof GiftItemView) {
                        selectedItem = (GiftItemView) msg.obj;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * GridView分页
     *
     * @param list         封装好的GridView数据集合
     * @param giftPerCount 每页展示的gift数量
     */
    private void addPages(List<GiftData.Rpbd> list, int giftPerCount) {
        // A list that fits becomes one page; an empty list adds no page at all.
        if (list.size() > 0 && list.size() <= giftPerCount) {
            GiftView gridView = new GiftView(getContext());
            // A single page holding exactly six gifts is laid out as six columns.
            if (list.size() == 6) {
                gridView.setGridViewNumColumns(6);
            }
            gridView.setHandler(handler);
            gridView.setData(list, vertical);
            gridView.setTeacher(teacherId, lessonId);
            pageViews.add(gridView);
        } else if (list.size() > giftPerCount) {
            // Dividing by 1f forces float division so ceil rounds up, e.g. 20 gifts at 8 per page
            // give 3 pages.
            int pages = (int) Math.ceil(list.size() / 1f / giftPerCount);

            for (int i = 0; i < pages; i++) {
                int from = i * giftPerCount;
                int to = from + giftPerCount;
                // For that example the slices are [0,8), [8,16) and [16,20); the last page is
                // clipped to the list end.
                if (to > list.size()) to = list.size(); //最后一页
                // subList returns a view backed by list, so the pages share the caller's list
                // rather than copies of it.
                List<GiftData.Rpbd> edit = list.subList(from, to);

                GiftView gridView = new GiftView(getContext());
                gridView.setHandler(handler);
                gridView.setData(edit, vertical);
                gridView.setTeacher(teacherId, lessonId);
                pageViews.add(gridView);
            }
        }
    }

    /**
     * 赠送礼物时做数量合法性判断
     */
    private void validateGiftNumber(GiftData.Rpbd gift) {
        // A count of zero or below shows a prompt to choose a gift; a positive count passes
        // without further action here.
        giftCount = Integer.parseInt(giftNumberView.getText().toString());
        if (giftCount <= 0) {
            if (giftCount <= 0) {
                canGiveGift = true;
                ToastManager.getInstance().showToastCenter("请选择礼物", ToastManager.TOAST_TYPE.ATTENTION);
            } else {
                canGiveGift = true;
                ToastManager.getInstance().showToastCenter("请选择老师", ToastManager.TOAST_TYPE.ATTENTION);
            }
        }
    }

    /**
     * 组装GridView
     */
    private List<View> createPages(List<GiftData.Rpbd> list) {

        // Pages are rebuilt from scratch, replacing any earlier set.
        pageViews = new ArrayList<>();

        if (null != list) {
            // Portrait shows 8 gifts per page, landscape 7.
            if (vertical)
                addPages(list, PORTRAIT_PAGE_SIZE);
            else
                addPages(list, LANDSCAPE_PAGE_SIZE);
        }

        updateIndicator(pageViews.size());

        ((GiftView) pageViews.get(0)).setFirstClick(0);
        return pageViews;
    }

    /**
     * 页面指示器显示点数
     */
    private void updateIndicator(int count) {
        // With one page the indicator is hidden but its old buttons are kept; a count of 0 leaves
        // it unchanged.
        if (count == 1) {
            //1页不显示页面指示器
            pageIndicator.setVisibility(View.GONE);
        } else if (count > 1) {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.removeAllViews();
            for (int i = 0, size = count; i < size; i++) {
                RadioButton radioButton = new RadioButton(getContext());
                radioButton.setTextColor(Color.BLACK);                 //设置字体颜色
                // The first dot starts selected to match the pager opening on page 0.
                if (i == 0) {
                    radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.test_pagecontrol_selected));
                } else {
                    radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.test_pagecontrol_normal));
                }
                // Padding is in pixels: 25 on each side of every dot.
                radioButton.setPadding(25, 0, 25, 0);
                pageIndicator.addView(radioButton, RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public SendGifView(Context context) {
        super(context);
    }

    public SendGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendGifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public SendGifView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up children of the inflated layout, so it only works after inflation; the handler,
     * click handler and setData all rely on these fields.
     */
    private void initViews() {
        handleContainer = findViewById(R.id.sendgiftview_handle_container);
        countView = findViewById(R.id.sendgiftview_count);
        giveGiftButton = (Button) findViewById(R.id.sendgiftview_givegift);
        giftNumberView = (TextView) findViewById(R.id.sendgiftview_giftnum);
        addButton = (ImageView) findViewById(R.id.sendgiftview_add_gift);
        minusButton = (ImageView) findViewById(R.id.sendgiftview_minus_gift);

        minusButton.setOnClickListener(this);
        giveGiftButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.viewpager_gift);
        pageIndicator = (RadioGroup) findViewById(R.id.radioGroup_gift);

        teacherContainer = (LinearLayout) findViewById(R.id.sendgiftview_teacher_container);
        teacherScrollView = (HorizontalScrollView) findViewById(R.id.sendgiftview_teacher_scorllview);
    }

    private void initState() {
    }

    private void setupPager(List<GiftData.Rpbd> gifts) {
        List<View> pager = createPages(gifts);
        ViewListAdapter adapter = new ViewListAdapter(pager);
        viewPager.setAdapter(adapter);
        // false jumps straight to page 0 without a scroll animation.
        viewPager.setCurrentItem(0, false);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //当页面跳转的时候，切换底部指示器
                int count = pageIndicator.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = pageIndicator.getChildAt(i);
                    // Skipped children still take up an index, so dot i stays tied to page i.
                    if (view == null || !(view instanceof RadioButton)) {
                        continue;
                    }
                    RadioButton radioButton = (RadioButton) view;
                    if (i == position) {
                        radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.test_pagecontrol_selected));
                    } else {
                        radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.test_pagecontrol_normal));
                    }

                }
                // Each newly shown page is primed with setFirstClick, passing its position.
                if (pageViews != null && pageViews.size() > 0) {
                    ((GiftView) pageViews.get(position)).setFirstClick(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        giftNumberText = giftNumberView.getText().toString();
        switch (v.getId()) {
            case R.id.sendgiftview_givegift:
                // canGiveGift gates the whole send path; with no gift picked only a prompt is
                // shown.
                if (canGiveGift) {
                    if (selectedGift == null) {
                        ToastManager.getInstance().showToastCenter("请选择送给老师的礼物", ToastManager.TOAST_TYPE.ATTENTION);
                        return;
                    }

                    // 前端验证礼物购买个数合法性
                    validateGiftNumber(selectedGift);
                }
                break;
            case R.id.sendgiftview_minus_gift:
                // Decrement example: 3 becomes 2 and re-enables add; reaching 1 greys out minus,
                // the same rule the handler applies.
                if (selectedGift != null && !TextUtils.isEmpty(giftNumberText) && Integer.parseInt(giftNumberText) > 1) {
                    int count = Integer.parseInt(giftNumberText) - 1;
                    giftNumberView.setText(String.valueOf(count));
                    addButton.setImageResource(R.drawable.gift_number_add_selector);
                    if (count == 1)
                        minusButton.setImageResource(R.drawable.gift_number_cut_disabled);
                }
                break;
            case R.id.sendgiftview_add_gift:
                // Only paid gifts can be raised, one step at a time, up to maxGiftCount and the
                // gift's lmtcnt; reaching lmtcnt exactly greys out the add icon.
                if (selectedGift != null && !TextUtils.isEmpty(giftNumberText) && Integer.parseInt(giftNumberText) < maxGiftCount && Integer.parseInt(giftNumberText) < selectedGift.lmtcnt && selectedGift.price > 0) {
                    // Example: count 4 with lmtcnt 5 becomes 5 and greys out add; minus is
                    // re-enabled because the count is now at least 2.
                    int count = Integer.parseInt(giftNumberText) + 1;
                    giftNumberView.setText(String.valueOf(count));
                    minusButton.setImageResource(R.drawable.gift_number_cut_selector);
                    if (count == selectedGift.lmtcnt) {
                        addButton.setImageResource(R.drawable.gift_number_add_disabled);
                    }
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are bound only after the XML children exist, so setData must not run before
        // inflation finishes.
        initViews();
        initState();
    }


    /**
     * Pages hold their own teacher and lesson ids, so this pushes the current values to every
     * page; with no pages it does nothing.
     */
    public void refreshTeacher() {
        if (pageViews != null && pageViews.size() > 0) {
            for (View view : pageViews) {
                ((GiftView) view).setTeacher(teacherId, lessonId);
            }
        }
    }

    public void recordFreeGift() {

        // Only a pending free gift is recorded; whatever happens here, the teachers are refreshed
        // and pendingGift cleared below.
        if (pendingGift != null && pendingGift.price == 0) {
            SendFreeGiftInfo giftInfo = new SendFreeGiftInfo();
            giftInfo.setSendFreeGiftTime(System.currentTimeMillis());
            giftInfo.setTeacherId(teacherId);
            // The product id is taken from selectedGift, the gift currently highlighted.
            giftInfo.setProductId(selectedGift.gftid);

            // The session list is edited in place; when it is null nothing is recorded.
            List<SendFreeGiftInfo> freeGiftInfos = SessionState.getInstance().getChatWidgets();
            if (freeGiftInfos != null) {
                if (freeGiftInfos.size() > 0) {

                    boolean isExist = false;
                    for (int i = 0; i < freeGiftInfos.size(); i++) {
                        // Matching on product and teacher follows SendFreeGiftInfo.equals; every
                        // match is overwritten with the new time, so repeat sends keep one entry
                        // per pair.
                        if (freeGiftInfos.get(i).getProductId() == giftInfo.getProductId() && freeGiftInfos.get(i).getTeacherId() == giftInfo.getTeacherId()) {
                            freeGiftInfos.set(i, giftInfo);
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        freeGiftInfos.add(giftInfo);
                    }

                } else {
                    // An empty list is handled like a list with no match: the record is appended.
                    freeGiftInfos.add(giftInfo);
                }
            }
        }
        refreshTeacher();
        pendingGift = null;
    }

    /**
     * Stores the ids only; existing pages see them after refreshTeacher or the next
     * setData(GiftData).
     */
    public void setData(long teacherId, long lessonId) {
        this.teacherId = teacherId;
        this.lessonId = lessonId;
    }

    /**
     * Read when pages are built and when the pager height is set, so call it before
     * setData(GiftData).
     */
    public void setOrientation(boolean vertical) {
        this.vertical = vertical;
    }

    public void setSendMessage(LiveEventListener sender, SendCallback callback) {
        messageSender = sender;
        sendCallback = callback;
    }

    public void setData(GiftData gifts) {
        giftData = gifts;
        // gifts must not be null; a null or empty rpbd list builds no pages and leaves the
        // previous selection in place.
        rpbdList = gifts.rpbd;
        if (rpbdList != null && rpbdList.size() > 0) {
            // The first gift is preselected, so the send button has a gift before any tap.
            selectedGift = rpbdList.get(0);
            setupPager(rpbdList);

            if (vertical) {
                // Portrait pages get the x368 height, landscape pages x184.
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x368));
                viewPager.setLayoutParams(layout);
            } else {
                LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.x184));
                viewPager.setLayoutParams(layout);
            }

            updateGifts(rpbdList);
        }
        // Also runs when no pages were built, in which case it does nothing.
        refreshTeacher();
    }

    private void updateGifts(List<GiftData.Rpbd> gifts) {

    }

    /**
     * Stored through setSendMessage together with the message sender.
     */
    interface SendCallback {
        void onSend();
    }

}
