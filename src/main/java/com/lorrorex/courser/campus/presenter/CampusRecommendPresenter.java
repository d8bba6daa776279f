/*
 * Loads recommended goods for one school through CampusGoodsModel and passes each non-empty result
 * to CampusRecommendActivity. updateSchoolId stores the id and starts a fresh load for it, while
 * setSchoolIdSilently only stores the id. The id reported by getSchoolId can therefore differ from
 * the school whose goods are on screen. A private method builds a fixed list of six goods from an
 * embedded JSON array, each with its type overwritten to the offline campus value.
 */
package com.lorrorex.courser.campus.presenter;

import com.google.gson.Gson;
import com.lorrorex.base.viewmodel.LoadMorePresenter;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.mvp.impl.CampusGoodsModel;
import com.lorrorex.courser.product.view.CampusRecommendActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <pre>
 *     description: 校区商品推荐实现
 * </pre>
 */
public class CampusRecommendPresenter {
    /**
     * A concrete activity rather than an interface; the goods listener calls showRecommendGoods on
     * it directly.
     */
    CampusRecommendActivity view;
    /**
     * Created per presenter; its listener is registered once in the constructor and serves every
     * later load.
     */
    CampusGoodsModel model;
    /**
     * Last id given to either setter, and null until one of them is called.
     */
    String schoolId;

    /**
     * Registering the listener in the constructor means it is in place before updateSchoolId can
     * start the first load.
     */
    public CampusRecommendPresenter(CampusRecommendActivity view) {
        this.view = view;
        this.model = new CampusGoodsModel();
        this.model.setListener(new LoadMorePresenter.LoadMoreCallback<List<GoodsInformation>>() {
            @Override
            public void onSuccess2(List<GoodsInformation> goods, int pageIndex) {
                // Null or empty results are dropped, so a load that returns no goods leaves the
                // previous list on screen.
                if (goods != null && goods.size() > 0) {
                    view.showRecommendGoods(goods);
                }
            }

            // Errors are ignored entirely: the view is not told and keeps its current list.
            @Override
            public void onError(int errorCode, String msg, int pageIndex) {
            }
        });
    }

    // Built-in sample goods list; every entry is marked as an offline campus item.
    private List<GoodsInformation> parseGoodsList() {
        // A JSON array of six objects that share the same keys; nothing here reads individual
        // values, which are only interpreted by the parse below.
        String goodsListValue = "[\n" +
                "    {\n" +
                "        \"showInventory\": false,\n" +
                "        \"mstartTime\": 0,\n" +
                "        \"mendTime\": 0,\n" +
                "        \"prid\": 74900011,\n" +
                "        \"title\": \"2020高考理科数学单科VIP卡\",\n" +
                "        \"cateid\": 7,\n" +
                "        \"latp\": \"直播课\",\n" +
                "        \"lasb\": [\n" +
                "            \"数学\"\n" +
                "        ],\n" +
                "        \"ladc\": [],\n" +
                "        \"lage\": [\n" +
                "            \"高三\"\n" +
                "        ],\n" +
                "        \"price\": 788800,\n" +
                "        \"gdtp\": 2,\n" +
                "        \"slct\": 1,\n" +
                "        \"hgdfg\": true,\n" +
                "        \"actyrd\": -1,\n" +
                "        \"activityItemId\": 0,\n" +
                "        \"actyts\": 0,\n" +
                "        \"tsacst\": -1,\n" +
                "        \"tsacen\": -1,\n" +
                "        \"acpce\": 0,\n" +
                "        \"mprice\": 0,\n" +
                "        \"tstam\": 0,\n" +
                "        \"tsenm\": 0,\n" +
                "        \"crsct\": 32,\n" +
                "        \"tctp\": 1,\n" +
                "        \"catid\": [\n" +
                "            3,\n" +
                "            2,\n" +
                "            147,\n" +
                "            124,\n" +
                "            58\n" +
                "        ],\n" +
                "        \"isrm\": 0,\n" +
                "        \"plct\": 0,\n" +
                "        \"tstat\": 1,\n" +
                "        \"tstm\": 1568563200000,\n" +
                "        \"tedm\": 1591718400000,\n" +
                "        \"potm\": 788800,\n" +
                "        \"invt\": 500,\n" +
                "        \"isiv\": false,\n" +
                "        \"tdal\": [\n" +
                "            {\n" +
                "                \"tid\": 79001099,\n" +
                "                \"tnme\": \"张明\",\n" +
                "                \"tion\": \"http://media-test.example/img/portrait/b9040016bd5bde891.jpg\",\n" +
                "                \"hvcf\": \"20000000000000001\",\n" +
                "                \"taqft\": \"\",\n" +
                "                \"lbul\": [],\n" +
                "                \"drtul\": \"\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"tid\": 73901099,\n" +
                "                \"tnme\": \"李华\",\n" +
                "                \"tion\": \"http://media-test.example/img/portrait/80584f16d1f0d36a4.jpg\",\n" +
                "                \"hvcf\": \"\",\n" +
                "                \"taqft\": \"\",\n" +
                "                \"lbul\": [],\n" +
                "                \"drtul\": \"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"tsct\": 1568180946000,\n" +
                "        \"goodsType\": \"course\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"showInventory\": false,\n" +
                "        \"mstartTime\": 0,\n" +
                "        \"mendTime\": 0,\n" +
                "        \"prid\": 56000022,\n" +
                "        \"title\": \"2020高考理科数学全程班\",\n" +
                "        \"cateid\": 7,\n" +
                "        \"latp\": \"全程班\",\n" +
                "        \"lasb\": [\n" +
                "            \"数学\"\n" +
                "        ],\n" +
                "        \"ladc\": [],\n" +
                "        \"lage\": [\n" +
                "            \"高三\"\n" +
                "        ],\n" +
                "        \"price\": 333300,\n" +
                "        \"gdtp\": 2,\n" +
                "        \"slct\": 150,\n" +
                "        \"hgdfg\": true,\n" +
                "        \"actyrd\": -1,\n" +
                "        \"activityItemId\": 0,\n" +
                "        \"actyts\": 0,\n" +
                "        \"tsacst\": -1,\n" +
                "        \"tsacen\": -1,\n" +
                "        \"acpce\": 0,\n" +
                "        \"mprice\": 0,\n" +
                "        \"tstam\": 0,\n" +
                "        \"tsenm\": 0,\n" +
                "        \"crsct\": 29,\n" +
                "        \"tctp\": 1,\n" +
                "        \"catid\": [\n" +
                "            52,\n" +
                "            73,\n" +
                "            48,\n" +
                "            72,\n" +
                "            3,\n" +
                "            38,\n" +
                "            148,\n" +
                "            124,\n" +
                "            58\n" +
                "        ],\n" +
                "        \"isrm\": 0,\n" +
                "        \"plct\": 0,\n" +
                "        \"tstat\": 1,\n" +
                "        \"tstm\": 1551456000000,\n" +
                "        \"tedm\": 1591718400000,\n" +
                "        \"potm\": 333300,\n" +
                "        \"invt\": 1293,\n" +
                "        \"isiv\": false,\n" +
                "        \"tdal\": [\n" +
                "            {\n" +
                "                \"tid\": 79001099,\n" +
                "                \"tnme\": \"张明\",\n" +
                "                \"tion\": \"http://media-test.example/img/portrait/b9040016bd5bde891.jpg\",\n" +
                "                \"hvcf\": \"20000000000000001\",\n" +
                "                \"taqft\": \"\",\n" +
                "                \"lbul\": [],\n" +
                "                \"drtul\": \"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"tsct\": 1551517708000,\n" +
                "        \"goodsType\": \"course\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"showInventory\": false,\n" +
                "        \"mstartTime\": 0,\n" +
                "        \"mendTime\": 0,\n" +
                "        \"prid\": 56000030,\n" +
                "        \"title\": \"2020高考文科数学全程班\",\n" +
                "        \"cateid\": 7,\n" +
                "        \"latp\": \"全程班\",\n" +
                "        \"lasb\": [\n" +
                "            \"数学\"\n" +
                "        ],\n" +
                "        \"ladc\": [],\n" +
                "        \"lage\": [\n" +
                "            \"高三\"\n" +
                "        ],\n" +
                "        \"price\": 333300,\n" +
                "        \"gdtp\": 2,\n" +
                "        \"slct\": 55,\n" +
                "        \"hgdfg\": true,\n" +
                "        \"actyrd\": -1,\n" +
                "        \"activityItemId\": 0,\n" +
                "        \"actyts\": 0,\n" +
                "        \"tsacst\": -1,\n" +
                "        \"tsacen\": -1,\n" +
                "        \"acpce\": 0,\n" +
                "        \"mprice\": 0,\n" +
                "        \"tstam\": 0,\n" +
                "        \"tsenm\": 0,\n" +
                "        \"crsct\": 29,\n" +
                "        \"tctp\": 1,\n" +
                "        \"catid\": [\n" +
                "            52,\n" +
                "            73,\n" +
                "            48,\n" +
                "            72,\n" +
                "            3,\n" +
                "            38,\n" +
                "            148,\n" +
                "            124,\n" +
                "            58\n" +
                "        ],\n" +
                "        \"isrm\": 0,\n" +
                "        \"plct\": 0,\n" +
                "        \"tstat\": 1,\n" +
                "        \"tstm\": 1551456000000,\n" +
                "        \"tedm\": 1591718400000,\n" +
                "        \"potm\": 333300,\n" +
                "        \"invt\": 300,\n" +
                "        \"isiv\": false,\n" +
                "        \"tdal\": [\n" +
                "            {\n" +
                "                \"tid\": 78201099,\n" +
                "                \"tnme\": \"陈静\",\n" +
                "                \"tion\": \"http://media.example/img/portrait/b8ba6b16a5243cf81.jpg\",\n" +
                "                \"hvcf\": \"20000000000000002\",\n" +
                "                \"taqft\": \"\",\n" +
                "                \"lbul\": [],\n" +
                "                \"drtul\": \"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"tsct\": 1551519410000,\n" +
                "        \"goodsType\": \"course\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"showInventory\": false,\n" +
                "        \"mstartTime\": 0,\n" +
                "        \"mendTime\": 0,\n" +
                "        \"prid\": 74900009,\n" +
                "        \"title\": \"2020高考数学逆袭系统班\",\n" +
                "        \"cateid\": 7,\n" +
                "        \"latp\": \"录播课\",\n" +
                "        \"lasb\": [\n" +
                "            \"数学\"\n" +
                "        ],\n" +
                "        \"ladc\": [],\n" +
                "        \"lage\": [\n" +
                "            \"高三\"\n" +
                "        ],\n" +
                "        \"price\": 300000,\n" +
                "        \"gdtp\": 2,\n" +
                "        \"slct\": 6,\n" +
                "        \"hgdfg\": false,\n" +
                "        \"actyrd\": -1,\n" +
                "        \"activityItemId\": 0,\n" +
                "        \"actyts\": 0,\n" +
                "        \"tsacst\": -1,\n" +
                "        \"tsacen\": -1,\n" +
                "        \"acpce\": 0,\n" +
                "        \"mprice\": 0,\n" +
                "        \"tstam\": 0,\n" +
                "        \"tsenm\": 0,\n" +
                "        \"crsct\": 1,\n" +
                "        \"tctp\": 1,\n" +
                "        \"catid\": [\n" +
                "            3,\n" +
                "            37,\n" +
                "            149\n" +
                "        ],\n" +
                "        \"isrm\": 0,\n" +
                "        \"plct\": 0,\n" +
                "        \"tstat\": 1,\n" +
                "        \"tftl\": 0,\n" +
                "        \"tstm\": 1568563200000,\n" +
                "        \"tedm\": 1591718400000,\n" +
                "        \"potm\": 3,\n" +
                "        \"invt\": 495,\n" +
                "        \"isiv\": false,\n" +
                "        \"tdal\": [\n" +
                "            {\n" +
                "                \"tid\": 73901099,\n" +
                "                \"tnme\": \"李华\",\n" +
                "                \"tion\": \"http://media-test.example/img/portrait/80584f16d1f0d36a4.jpg\",\n" +
                "                \"hvcf\": \"\",\n" +
                "                \"taqft\": \"\",\n" +
                "                \"lbul\": [],\n" +
                "                \"drtul\": \"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"tsct\": 1568179880000,\n" +
                "        \"goodsType\": \"course\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"showInventory\": false,\n" +
                "        \"mstartTime\": 0,\n" +
                "        \"mendTime\": 0,\n" +
                "        \"prid\": 72600001,\n" +
                "        \"title\": \"2020高考理科数学第二阶段复习班\",\n" +
                "        \"cateid\": 7,\n" +
                "        \"latp\": \"直播课\",\n" +
                "        \"lasb\": [\n" +
                "            \"数学\"\n" +
                "        ],\n" +
                "        \"ladc\": [],\n" +
                "        \"lage\": [\n" +
                "            \"高三\"\n" +
                "        ],\n" +
                "        \"price\": 168000,\n" +
                "        \"gdtp\": 2,\n" +
                "        \"slct\": 0,\n" +
                "        \"hgdfg\": false,\n" +
                "        \"actyrd\": -1,\n" +
                "        \"activityItemId\": 0,\n" +
                "        \"actyts\": 0,\n" +
                "        \"tsacst\": -1,\n" +
                "        \"tsacen\": -1,\n" +
                "        \"acpce\": 0,\n" +
                "        \"mprice\": 0,\n" +
                "        \"tstam\": 0,\n" +
                "        \"tsenm\": 0,\n" +
                "        \"crsct\": 14,\n" +
                "        \"tctp\": 1,\n" +
                "        \"catid\": [\n" +
                "            19,\n" +
                "            3\n" +
                "        ],\n" +
                "        \"isrm\": 1,\n" +
                "        \"plct\": 0,\n" +
                "        \"tstat\": 1,\n" +
                "        \"tstm\": 1566748800000,\n" +
                "        \"tedm\": 1591718400000,\n" +
                "        \"potm\": 168000,\n" +
                "        \"invt\": 500,\n" +
                "        \"isiv\": false,\n" +
                "        \"tdal\": [\n" +
                "            {\n" +
                "                \"tid\": 79001099,\n" +
                "                \"tnme\": \"张明\",\n" +
                "                \"tion\": \"http://media-test.example/img/portrait/b9040016bd5bde891.jpg\",\n" +
                "                \"hvcf\": \"20000000000000001\",\n" +
                "                \"taqft\": \"\",\n" +
                "                \"lbul\": [],\n" +
                "                \"drtul\": \"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"tsct\": 1566728857000,\n" +
                "        \"goodsType\": \"course\"\n" +
                "    },\n" +
                "    {\n" +
                "        \"showInventory\": false,\n" +
                "        \"mstartTime\": 0,\n" +
                "        \"mendTime\": 0,\n" +
                "        \"prid\": 72600002,\n" +
                "        \"title\": \"2020高考文科数学第二阶段复习班\",\n" +
                "        \"cateid\": 7,\n" +
                "        \"latp\": \"直播课\",\n" +
                "        \"lasb\": [\n" +
                "            \"数学\"\n" +
                "        ],\n" +
                "        \"ladc\": [],\n" +
                "        \"lage\": [\n" +
                "            \"高三\"\n" +
                "        ],\n" +
                "        \"price\": 168000,\n" +
                "        \"gdtp\": 2,\n" +
                "        \"slct\": 0,\n" +
                "        \"hgdfg\": false,\n" +
                "        \"actyrd\": -1,\n" +
                "        \"activityItemId\": 0,\n" +
                "        \"actyts\": 0,\n" +
                "        \"tsacst\": -1,\n" +
                "        \"tsacen\": -1,\n" +
                "        \"acpce\": 0,\n" +
                "        \"mprice\": 0,\n" +
                "        \"tstam\": 0,\n" +
                "        \"tsenm\": 0,\n" +
                "        \"crsct\": 11,\n" +
                "        \"tctp\": 1,\n" +
                "        \"catid\": [\n" +
                "            19,\n" +
                "            3\n" +
                "        ],\n" +
                "        \"isrm\": 1,\n" +
                "        \"plct\": 0,\n" +
                "        \"tstat\": 1,\n" +
                "        \"tstm\": 1566748800000,\n" +
                "        \"tedm\": 1591718400000,\n" +
                "        \"potm\": 168000,\n" +
                "        \"invt\": 500,\n" +
                "        \"isiv\": false,\n" +
                "        \"tdal\": [\n" +
                "            {\n" +
                "                \"tid\": 78201099,\n" +
                "                \"tnme\": \"陈静\",\n" +
                "                \"tion\": \"http://media.example/img/portrait/b8ba6b16a5243cf81.jpg\",\n" +
                "                \"hvcf\": \"20000000000000002\",\n" +
                "                \"taqft\": \"\",\n" +
                "                \"lbul\": [],\n" +
                "                \"drtul\": \"\"\n" +
                "            }\n" +
                "        ],\n" +
                "        \"tsct\": 1566729251000,\n" +
                "        \"goodsType\": \"course\"\n" +
                "    }\n" +
                "]";
        // JSONArray parses the whole literal first, so a syntax error anywhere in it yields the
        // empty list rather than a partial one.
        try {
            JSONArray goods = new JSONArray(goodsListValue);
            List<GoodsInformation> informations = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < goods.length(); i++) {
                // optString returns each array element as its JSON text, which Gson then maps onto
                // GoodsInformation; each element goes through text because the array itself was
                // parsed by org.json rather than by Gson.
                GoodsInformation information = gson.fromJson(goods.optString(i), GoodsInformation.class);
                // Assigned after parsing, so whatever the JSON held for this field is replaced.
                information.goodType = GoodsType.OFFLINE_SITE.value();
                informations.add(information);
            }
            // With the literal as written the loop runs six times and returns six goods in array
            // order.
            return informations;
        } catch (JSONException e) {
            e.printStackTrace();
            // Collections.emptyList is immutable, so callers cannot add to the failure result.
            return Collections.emptyList();
        }
    }

    public String getSchoolId() {
        // Returns the last stored id, which after setSchoolIdSilently may not match the goods
        // currently shown.
        return schoolId;
    }

    /**
     * Stores the id and starts a new load, making the same two-argument model call that
     * CampusDetailPresenter makes with 4, here with 1000.
     */
    public void updateSchoolId(String schoolId) {
        this.schoolId = schoolId;
        this.model.loadGoodsByCategory(schoolId, 1000);
        // The reset follows loadGoodsByCategory, the same order CampusDetailPresenter uses.
        this.model.resetGoodsList();
    }

    /**
     * Updates only the stored id; no request is made and the view is not touched.
     */
    public void setSchoolIdSilently(String schoolId) {
        this.schoolId = schoolId;
    }
}
