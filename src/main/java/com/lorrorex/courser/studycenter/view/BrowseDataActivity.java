/*
 * Hosts BrowseDataFragment under a white status bar with dark icons. onCreate reads the goods,
 * class and lesson identifiers from the launching Intent, and initView copies them into the
 * fragment's argument Bundle under the same public keys. The key constants are therefore shared by
 * whoever starts the activity and by the fragment that reads its arguments.
 */
package com.lorrorex.courser.studycenter.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class BrowseDataActivity extends BaseActivity {

    public static final String goodsIdKey = "goods_id";
    public static final String goodsNameKey = "goods_name";
    public static final String goodsTypeKey = "goods_type";
    public static final String classIdKey = "class_id";
    public static final String classNameKey = "class_name";
    public static final String lessonIdKey = "lesson_id";
    public static final String lessonNameKey = "lesson_name";


    @BindView(R.id.headBar)
    HeadBar mHeadBar;


    private long goodsId;
    private String goodsName;
    private String goodsType;
    private long classId;
    private String className;
    private long lessonId;
    private String lessonName;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_data);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Binding must follow setContentView so that the header view already exists when it is
        // looked up. The returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        // Missing numeric extras come back as -1 and missing strings as null. Both are forwarded
        // unchanged, so -1 reaches the fragment as the value meaning "not provided".
        goodsId = intent.getLongExtra(goodsIdKey, -1);
        goodsName = intent.getStringExtra(goodsNameKey);
        goodsType = intent.getStringExtra(goodsTypeKey);
        classId = intent.getLongExtra(classIdKey, -1);
        className = intent.getStringExtra(classNameKey);
        lessonId = intent.getLongExtra(lessonIdKey, -1);
        lessonName = intent.getStringExtra(lessonNameKey);

        initView();
    }

    private void initView() {
        Fragment fragment = new BrowseDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(goodsIdKey, goodsId);
        bundle.putString(goodsNameKey, goodsName);
        bundle.putString(goodsTypeKey, goodsType);
        bundle.putLong(classIdKey, classId);
        bundle.putString(classNameKey, className);
        bundle.putLong(lessonIdKey, lessonId);
        bundle.putString(lessonNameKey, lessonName);
        fragment.setArguments(bundle);
        // replace runs on every onCreate, so when the activity is recreated, a fresh fragment with
        // the same arguments replaces any restored one in fragment_contain.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_contain,fragment)
                .commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound header reference held through the binding; the Unbinder allows only one
        // unbind call.
        unbinder.unbind();
    }
}
