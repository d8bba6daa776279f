/*
 * Shows a grid of selectable fonts. The list is fetched from the server and displayed as a title
 * entry, then a locally built default font, then the server's entries. An 8-column grid lets
 * header rows span the full width while font cells take one column each. A tap reports the chosen
 * font id to the server and then notifies OnFontChangedListener. setSkin may run before or after
 * the font list arrives, and both paths apply the skin color to the default font and to the header
 * titles.
 */
package com.lorrorex.courser.threescreen.widget.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.net.request.BaseRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.threescreen.FontResponse;
import com.lorrorex.courser.common.util.IconLoader;
import com.lorrorex.lx_gold.bean.KeyBoardSkin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FontSelectView extends RecyclerView {

    private static final String TAG = FontSelectView.class.getSimpleName();

    private static final int SPAN_COUNT = 8;

    private final List<FontResponse.Font> fontList = new ArrayList<>();

    /**
     * This header row always comes first in the list given to the adapter. Its titleColor follows
     * the skin.
     */
    private final FontResponse.Font titleFont = new FontResponse.Font("已兑换", 0);

    private BaseRequest<FontResponse> fontRequest;

    private FontAdapter adapter;

    private OnFontChangedListener listener;

    /**
     * This is the default font placed second in the list. It is recreated when the server list
     * arrives and recolored by setSkin.
     */
    private FontResponse.Font selectedFont;

    /**
     * The last skin color from setSkin, kept so that a font list arriving later gets the same
     * color.
     */
    private String skinColor;

    public FontSelectView(@NonNull Context context) {
        this(context, null);
    }

    public FontSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
        loadData();
    }

    /**
     * Finds the header entry in the server list that has itemType 0 and the showName "未兑换", or
     * returns null if there is none.
     */
    private FontResponse.Font getNoExChangedTitle() {
        for (int i = 0; i < fontList.size(); i++) {
            FontResponse.Font font = fontList.get(i);
            if (font.itemType == 0 && "未兑换".equals(font.showName)) {
                return font;
            }
        }
        return null;

    }

    /**
     * A null list leaves the current fonts unchanged. Otherwise the list is copied into fontList.
     */
    private void setFontList(List<FontResponse.Font> fontList) {
        if (fontList != null) {
            this.fontList.clear();
            this.fontList.addAll(fontList);
        }
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private void requestFontList() {
        fontRequest = new GetRequest<FontResponse>(ApiEndpoints.fontListUrl, FontResponse.class).setTag(TAG)
                .execute(new BaseDataV2Callback<FontResponse>() {
                    @Override
                    public void onSuccess(FontResponse response) {
                        if (response != null && response.isSucceed() && response.getData() != null) {
                            // The server data is converted into a flat list by transformData
                            // before it is stored.
                            List<FontResponse.Font> fontList = response.getData().transformData();
                            FontSelectView.this.setFontList(fontList);
                            // The default font is rebuilt only after fontList is replaced, because
                            // its used flag depends on the new list.
                            selectedFont = createDefaultFont();
                            // If setSkin already ran, its color is copied onto the new default
                            // font and the header, since rebuilding the default font drops the
                            // earlier color.
                            if (skinColor != null) {
                                selectedFont.startColorValue = skinColor;
                                selectedFont.endColorValue = skinColor;
                                FontResponse.Font noExChangedTitle = getNoExChangedTitle();
                                if (noExChangedTitle != null) {
                                    noExChangedTitle.titleColor = skinColor;
                                }
                            }
                            refreshAdapter();
                        }
                    }

                    // This is left empty, so only a live network reply fills the grid.
                    @Override
                    public void onCacheSuccess(FontResponse response) {

                    }
                });
    }


    /**
     * Builds the built-in default font with white start and end colors. Its isUsed is 1 only when
     * no server font reports isUsing(). Otherwise it is 0.
     */
    private FontResponse.Font createDefaultFont() {
        FontResponse.Font font = new FontResponse.Font();
        font.showName = "在线好课，一起乐学";
        font.fontId = "default_font";
        font.gradientType = "horizontal";
        font.startColorValue = "FFFFFF";
        font.endColorValue = "FFFFFF";
        font.itemType = 1;
        boolean using = hasUsingFont();
        font.isUsed = using ? 0 : 1;
        return font;
    }

    private boolean hasUsingFont() {
        if (fontList != null && fontList.size() > 0) {
            for (int i = 0; i < fontList.size(); i++) {
                if (fontList.get(i).isUsing()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Creates the adapter at most once and wires its selection callback. Each selection first
     * reports the font id to the server and then notifies the listener, if one is set.
     */
    private void setupViews() {
        titleFont.titleColor = "#131313";
        setPadding(dpToPx(12f), 0, dpToPx(12f), 0);
        if (adapter == null) {
            adapter = new FontAdapter();
            adapter.setOnFontSelectedListener(new FontAdapter.FontSelectedListener() {
                @Override
                public void onFontSelected(FontResponse.Font font) {
                    reportFontSelected(String.valueOf(font.fontId));
                    if (listener != null) {
                        listener.onFontChanged(font);
                    }
                }
            });
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                getContext(),
                SPAN_COUNT
        );

        // Rows of view type 0 span all 8 columns, types 1 and 2 take a single column, and any
        // other type returns -1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                switch (itemViewType) {
                    case 0:
                        return SPAN_COUNT;
                    case 1:
                    case 2:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        setLayoutManager(gridLayoutManager);
        setAdapter(adapter);
    }

    /**
     * fontList is always empty when the constructor calls this, so the list is always requested at
     * creation.
     */
    private void loadData() {
        if (fontList.isEmpty()) {
            requestFontList();
        } else {
            refreshAdapter();
        }
    }

    /**
     * 告诉后台用户使用了某一个字体
     */
    private void reportFontSelected(String fontId) {
        // The font id is substituted into the useFontUrl template. The request is sent with null
        // as its callback.
        String url = String.format(Locale.getDefault(), ApiEndpoints.useFontUrl, fontId);
        new GetRequest<>(url, Object.class).execute(null);
    }


    /**
     * Returns the adapter's selected font if there is one. Otherwise it returns the default font,
     * and if none has been built yet, it builds a new one, which is not stored.
     */
    public FontResponse.Font getCurrentFont() {

        if (adapter.getSelectedFont() != null) {
            return adapter.getSelectedFont();
        } else {
            //没有选中的字体，使用默认字体
            return selectedFont != null ? selectedFont : createDefaultFont();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Any pending font request is cancelled when the view is detached.
        if (fontRequest != null) {
            fontRequest.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds the whole adapter list as titleFont, selectedFont, then every server font, in that
     * order.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            List<FontResponse.Font> list = new ArrayList<>();
            list.add(titleFont);
            list.add(selectedFont);
            list.addAll(fontList);
            adapter.setFonts(list);
        }
    }

    public void setOnFontChangedListener(OnFontChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 字体面板换肤
     */
    public synchronized void setSkin(KeyBoardSkin.FontBoardSkin fontSkin) {
        if (fontSkin != null) {
            IconLoader.loadBackground(FontSelectView.this, fontSkin.backgroundImage);
            if (selectedFont == null) {
                selectedFont = createDefaultFont();
            }

            String defaultColor = fontSkin.defaultColor;
            // An empty skin color falls back to "#131313", the same color setupViews gives the
            // title.
            if (TextUtils.isEmpty(defaultColor)) {
                defaultColor = "#131313";
            }
            // The color is stored before being applied so that a font list that arrives later can
            // use it again.
            skinColor = defaultColor;
            selectedFont.startColorValue = defaultColor;
            selectedFont.endColorValue = defaultColor;

            titleFont.titleColor = defaultColor;
            FontResponse.Font noExChangedTitle = getNoExChangedTitle();
            if (noExChangedTitle != null) {
                noExChangedTitle.titleColor = defaultColor;
            }
            refreshAdapter();
        }
    }

    public interface OnFontChangedListener {
        /**
         * 用户选择了某一个字体
         */
        void onFontChanged(FontResponse.Font font);
    }

}
