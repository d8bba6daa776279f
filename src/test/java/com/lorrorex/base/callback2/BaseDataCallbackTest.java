package com.lorrorex.base.callback2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.bean.sign.SignStateBean;
import com.lorrorex.courser.sign.model.SignRemoteModel;
import com.lorrorex.courser.user.view.UserLoginActivity;

import app.im.RongCloudManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import server.LocalApiServer;

/** A request through the app's HTTP client to the backend stand-in, parsed and handed to its callback. */
@RunWith(RobolectricTestRunner.class)
public class BaseDataCallbackTest {

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void answerIsParsedAndItsLoginTokenKept() throws Exception {
        LocalApiServer server = TestServer.fresh();
        com.lorrorex.base.user.Session.initInstance().clearUserInfo();
        TestServer.answer("sign/get_status", "{\"sts\":\"1\",\"lgtk\":\"token-1\",\"rpbd\":\"signed\"}");
        AtomicReference<SignStateBean> got = new AtomicReference<>();
        new SignRemoteModel().querySignState(new ResultCallback2<SignStateBean>() {
            @Override
            public void onSuccess(SignStateBean data) {
                got.set(data);
            }
        });
        assertTrue(TestServer.await(() -> got.get() != null));
        assertEquals("signed", got.get().getRpbd());
        assertEquals("token-1", SharedPrefsUtil.getDefault(BaseApplication.getContext(), "user_login_lgtk_data", ""));
        assertEquals(1, server.getRequests("/sign/get_status").size());
    }

    /** A 401 that comes before the IM SDK is set up still ends the session and opens the login screen. */
    @Test
    public void a401BeforeImIsSetUpEndsTheSession() throws Exception {
        TestServer.fresh();
        // ARouter keeps the Application it first started with (one a process on a device): an earlier test's here
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        ARouter.init(RuntimeEnvironment.getApplication());
        TestServer.logIn();
        TestServer.answer("sign/get_status", "{\"rpco\":401,\"msg\":\"登录失效\"}");
        Object im = ReflectionHelpers.getStaticField(RongCloudManager.class, "instance");
        ReflectionHelpers.setStaticField(RongCloudManager.class, "instance", null);
        try {
            new SignRemoteModel().querySignState(new ResultCallback2<SignStateBean>() {
                @Override
                public void onSuccess(SignStateBean data) {
                }
            });
            AtomicReference<Intent> login = new AtomicReference<>();
            assertTrue(TestServer.await(() -> {
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && started.getComponent() != null
                        && UserLoginActivity.class.getName().equals(started.getComponent().getClassName())) {
                    login.set(started);
                }
                return login.get() != null;
            }));
            assertFalse(Session.initInstance().isLogin());
        } finally {
            ReflectionHelpers.setStaticField(RongCloudManager.class, "instance", im);
        }
    }
}
