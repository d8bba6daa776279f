/*
 * Draws falling red packets and reports taps on them. start switches to the play state and
 * requests a frame. While playing, each onDraw may spawn one packet above the top edge, draws
 * every packet rotated 30 degrees and moves each one down and left along the same slant, then
 * drops the oldest once it is below the view. Every drawn packet requests another frame, so
 * drawing continues until stop sets the idle state. A down touch inside a packet's enlarged box
 * stops the rain, hides the view and hands that packet to the listener.
 */
package com.lorrorex.lx_gold.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.lx_gold.bean.RedPacket;

import app.gold.buildinfo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RedPacketRainView extends View {

    /**
     * Ordered oldest first: new packets are appended, and only index 0 is checked for removal.
     */
    private List<RedPacket> packets = new ArrayList<>();
    /**
     * Read from the increase_distance attribute, default 9: pixels moved down per frame; the
     * sideways step is speed·tan 30°, about 5.2 px for 9.
     */
    private float speed;// 移动速度
    private RainState state = RainState.STATE_IDLE;
    private Paint paint;
    private Random random = new Random();
    /**
     * Measured size, 0 until the first measure; the width bounds the spawn x and the height is the
     * removal line.
     */
    private int viewWidth, viewHeight;
    private RainClickListener clickListener;

    public RedPacketRainView(@NonNull Context context) {
        this(context, null);
    }

    public RedPacketRainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketRainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RedPacketRainView);
        speed = ta.getFloat(R.styleable.RedPacketRainView_increase_distance, 9);
        ta.recycle();
        initPaint();
    }

    /**
     * Returns the first match in list order, so the oldest packet wins where boxes overlap. The
     * box uses the unrotated bitmap at the packet's x, y: for a 100×120 bitmap at (50, 40), any
     * touch strictly inside x -50..250 and y -60..260 hits.
     */
    private RedPacket findPacketAt(int x,int y){
        for (RedPacket packet : packets) {
            Bitmap bitmap = packet.getBitmap();
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // hit area reaches 100px beyond the bitmap on every side
            int minX = (int) packet.getX() - 100;
            int maxX = (int) packet.getX() + width + 100;
            int minY = (int) packet.getY() - 100;
            int maxY = (int) packet.getY() + height + 100;
            if(minX < x && x < maxX && minY < y && y < maxY){
                return packet;
            }
        }
        return null;
    }

    private void addPacket(double x,double y){
        RedPacket redPacket = new RedPacket();
        redPacket.setX(x);
        redPacket.setY(y);
        // Random count from 0 to 9 inclusive.
        redPacket.setGoldCoinCount(random.nextInt(10));//金币个数其实可以自己定，我这随机生成一个数
        packets.add(redPacket);
    }

    /**
     * Rotates the bitmap 30 degrees about its own centre, then places that centre at (x + w/2, y +
     * h/2), so the packet's x, y is the top-left of the unrotated bitmap.
     */
    private void drawPacket(Canvas canvas,RedPacket redPacket,Bitmap bitmap){
        Matrix matrix = getMatrix();
        int bWidth = bitmap.getWidth() / 2 ;
        int bHeight = bitmap.getHeight() / 2;
        matrix.postTranslate(-bWidth, -bHeight);//移动到中心
        matrix.postRotate(30);// 旋转
        matrix.postTranslate((int) redPacket.getX() + bWidth, (int) redPacket.getY() + bHeight);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private void initPaint() {
        paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setAntiAlias(true);
        setLayerType(LAYER_TYPE_HARDWARE,null);
    }

    /**
     * 开始落包
     */
    public void start() {
        setVisibility(VISIBLE);
        state = RainState.STATE_PLAY;
        invalidate();
    }

    /**
     * 停止落包
     */
    public void stop() {
        // Only the state changes. The next frame draws nothing and requests no further frame, and
        // the packet list is kept, so a later start resumes from the same positions.
        state = RainState.STATE_IDLE;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (state == RainState.STATE_PLAY) {// 如果正在播放
            // The spawn height lies in [-600, -300), above the view.
            double initY = Math.random() * 300 + (-600);
            int     intervalSize = 250;// 生成间隔范围
            // Shifts x right by -initY·tan 30° to offset the left drift on the way down. From
            // initY = -450 the packet moves 450 px down and about 260 px left, reaching y = 0 at
            // viewWidth·random.
            double initX = viewWidth * Math.random() - initY * Math.tan(Math.PI / 6);
            if (packets.size() == 0) {// 如果红包集合还没有一个元素被初始化，就初始化第一个元素
                addPacket(initX,initY);
            } else {
                RedPacket currentRedPacket = packets.get(packets.size() - 1);
                // A packet is added only if it is more than 250 px to either side of the newest
                // one, and that packet has already fallen more than 100 px below the new spawn
                // height; otherwise this frame adds nothing.
                if ((initX < currentRedPacket.getX() - intervalSize || initX > currentRedPacket.getX() + intervalSize)
                        && (currentRedPacket.getY() - initY > 100)) {
                    addPacket(initX,initY);
                }
            }
            int size = packets.size();
            for (int i = 0; i < size; i++) {// 遍历集合
                RedPacket redPacket = packets.get(i);
                Bitmap bitmap = redPacket.getBitmap();
                if (bitmap != null){
                    drawPacket(canvas,redPacket,bitmap);
                }else {
                    int bgRes = redPacket.getRes();
                    // Decoded from the packet's resource on its first draw and cached on the
                    // packet, so later frames and findPacketAt reuse it.
                    Bitmap redPacketBitmap = BitmapFactory.decodeResource(getResources(), bgRes);
                    drawPacket(canvas,redPacket,redPacketBitmap);
                    redPacket.setBitmap(redPacketBitmap);
                }
                double src_y = redPacket.getY();
                double src_x = redPacket.getX();
                src_x = src_x - speed * Math.tan(Math.PI / 6);
                src_y = src_y + speed;
                redPacket.setX(src_x);
                redPacket.setY(src_y);
                // Requested once per packet, which keeps frames coming while any packet exists; in
                // the idle state the whole block is skipped and no frame is requested.
                invalidate();
            }

            if (packets.size() > 0) {
                RedPacket firstRedPacket = packets.get(0);
                // At most one packet leaves per frame, and only the oldest is tested.
                if (firstRedPacket.getY() > viewHeight) {// 移除出屏幕的红包元素
                    packets.remove(0);
                }
            }

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down event is examined, and a hit is acted on only when a listener is set; the
        // event still goes on to the default View handling.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                RedPacket clickPacket = findPacketAt(x,y);
                if (clickPacket != null && clickListener != null){
                    stop();
                    setVisibility(GONE);
                    clickListener.onRedPacketClick(clickPacket);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    enum RainState{
        STATE_IDLE,
        STATE_PLAY
    }

    public void setOnRedPacketClickListener(RainClickListener listener){
        this.clickListener = listener;
    }

    public interface RainClickListener{
        void onRedPacketClick(RedPacket redPacket);
    }
}
