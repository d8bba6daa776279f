package com.lorrorex.courser.my.view;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.AboutData;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.contract6.AboutContract;
import com.lorrorex.courser.exchange.presenter.AboutPresenterImpl;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class AboutCourseActivity extends BaseActivity implements AboutContract.View2 {
    TextView versionView;
    TextView descView;
    TextView noteView;
    TextView copyrightView;

    AboutContract.Presenter presenter;

    /**
     * Counts taps on the version line for the lifetime of the activity; nothing in this class
     * resets it.
     */
    int clickCount = 0;

    int envIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_course);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // The presenter must exist before initView runs, because initView ends with
        // presenter.getData().
        presenter = new AboutPresenterImpl(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void applyGradientText(TextView textView) {
        int[] mColorList = new int[]{0xFFDD3D4A, 0xFFED0FE9, 0xFFFCE289};//渐变色
        float[] mPosition = new float[]{0f, 0.2f, 1};// 控制渐变位置
        LinearGradient linearGradient = new LinearGradient(0, 0, textView.getPaint().getTextSize() * textView.getText().length()
                , 0, mColorList, mPosition, Shader.TileMode.CLAMP);//渐变效果
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }

    // 根据 envIndex 切换接口环境地址
    private void switchEnvironment() {
        if (envIndex >= 5 && envIndex < 10) {
            SharedPrefsUtil.putDefault(this, "switchENVIRONMENT", "https://env1.example/");
            if (envIndex == 5) {
                ToastManager.getInstance().showToast("当前：https://env1.example/");
            }
        } else if (envIndex >= 10 && envIndex < 15) {
            SharedPrefsUtil.putDefault(this, "switchENVIRONMENT", "https://env2.example/");
            if (envIndex == 10) {
                ToastManager.getInstance().showToast("当前：https://env2.example/");
            }
        } else if (envIndex >= 15 && envIndex < 20) {
            SharedPrefsUtil.putDefault(this, "switchENVIRONMENT", "https://env3.example/");
            if (envIndex == 15) {
                ToastManager.getInstance().showToast("当前：https://env3.example/");
            }
        } else if (envIndex >= 20) {
            SharedPrefsUtil.putDefault(this, "switchENVIRONMENT", "https://env4.example/");
            if (envIndex == 20) {
                ToastManager.getInstance().showToast("当前：https://env4.example/");
            }
        }
    }

    private void initView() {
        versionView = (TextView) findViewById(R.id.about_version);
        descView = (TextView) findViewById(R.id.tvDesc);
        noteView = (TextView) findViewById(R.id.tvNote);
        // The about_app_version resource is used as a format pattern that takes the app version
        // name.
        versionView.setText(String.format(getResources().getString(R.string.about_app_version), AppUtils.getAppVersionName(this)));
        versionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Example: taps 1 to 10 change nothing; from the 11th tap on, every tap rewrites
                // the line as three lines: version, device id, then AppConfig.API_URL.
                if (clickCount > 10) {
                    versionView.setText(String.format(getResources().getString(R.string.about_app_version), AppUtils.getAppVersionName(AboutCourseActivity.this)) + "\n" + DeviceUtils.getDeviceId(BaseApplication.getContext()) + "\n" + AppConfig.API_URL);
                }
            }
        });
        copyrightView = (TextView) findViewById(R.id.about_copyright_text);
        copyrightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        copyrightView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press sets the global AppConfig.DEBUG flag and shows a toast only when
                // the channel id equals this exact string. Returning true in every case consumes
                // the long press, so no click follows it.
                if (AppUtils.getChannelId(BaseApplication.getContext()).equals("anzhi")) {
                    AppConfig.DEBUG = true;
                    ToastManager.getInstance().showToast("开发者模式");
                }
                return true;
            }
        });
        presenter.getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void showAbout(AboutData aboutData) {
        // Only the first entry of rpbd is shown, and an empty list leaves both views with their
        // layout text. The "" + concatenation turns each field into a String for setText.
        if (aboutData.rpbd.size() > 0) {
            descView.setText("" + aboutData.rpbd.get(0).Intr);
            noteView.setText("" + aboutData.rpbd.get(0).ctct);
        }
    }

}
