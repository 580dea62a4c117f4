/*
 * Exercises LimitActivity, whose rows reflect the user's stored flags. It checks the real-name
 * row's colour before and after AuthoUserActivity sets check_real. It also checks the WeChat auth
 * request sent once the package and msgApi are in place, and the invite row switching
 * MainActivity's pager. A second LimitActivity launched after check_wx is set finishes at once and
 * forwards to AddFenleiActivity with type fb. The user JsonObject is the live server record, so
 * editing it changes what later requests return.
 */
package com.velriria.nbqxz.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.MainScreenTest;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.AddFenleiActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LimitTest extends AppTestSupport {

    @Test
    public void rowsFollowTheServerAndLeadToRealNameWeChatInviteAndCategories() {
        Environment.putUserID("1");
        JsonObject user = server.store().find("users", "id", 1);
        MainActivity main = launch(MainActivity.class);
        // Built through a controller rather than launch so the test can later pause and resume it
        // to make it reload.
        ActivityController<LimitActivity> controller = Robolectric.buildActivity(LimitActivity.class).setup();
        LimitActivity limit = controller.get();
        waitUntil("the rows", () -> texts(limit).containsAll(List.of("去认证", "去邀请", "去绑定")));
        // Child 2 of the shimingStv row is the status text whose colour and text the test tracks.
        TextView realName = (TextView) ((ViewGroup) limit.findViewById(R.id.shimingStv)).getChildAt(2);
        assertEquals(limit.getColor1(R.color.textColorPrimary), realName.getCurrentTextColor());

        limit.findViewById(R.id.wx).performClick();
        assertEquals("您还没有安装微信", toastText());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(limit.getPackageManager()).installPackage(weChat);
        List<String> sent = new ArrayList<>();
        // With the package installed and msgApi replaced, the second click gets past the
        // not-installed toast and sends an auth request, whose scope the replacement records.
        limit.msgApi = new IWXAPI() {
            public boolean registerApp(String appId) {
                return true;
            }

            public boolean isWXAppInstalled() {
                return true;
            }

            public boolean sendReq(SendAuth.Req req) {
                return sent.add(req.scope);
            }
        };
        limit.findViewById(R.id.wx).performClick();
        assertEquals(List.of("snsapi_userinfo"), sent);

        settle();
        limit.findViewById(R.id.shimingStv).performClick();
        AuthoUserActivity autho = launch(MainScreenTest.startedIntent());
        autho.findViewById(R.id.submitBtn).performClick();
        assertEquals("请输入真实姓名", toastText());
        ((EditText) autho.findViewById(R.id.realNameEt)).setText("张三");
        ((EditText) autho.findViewById(R.id.idCardEt)).setText("11010119900101123X");
        autho.findViewById(R.id.submitBtn).performClick();
        waitUntil("the check", autho::isFinishing);
        assertEquals(1, user.get("check_real").getAsInt());
        // Pausing and resuming makes the screen reload the user. The row then shows 已完成 in
        // colorPrimary, and a further tap only toasts.
        controller.pause().resume();
        waitUntil("the done row", () -> "已完成".equals(realName.getText().toString()));
        assertEquals(limit.getColor1(R.color.colorPrimary), realName.getCurrentTextColor());
        limit.findViewById(R.id.shimingStv).performClick();
        assertEquals("你已完成认证", toastText());

        settle();
        limit.findViewById(R.id.inviteStv).performClick();
        assertTrue(limit.isFinishing());
        // The invite row closes LimitActivity and moves MainActivity's pager to page 3.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        // With check_wx set, a newly launched LimitActivity forwards straight to AddFenleiActivity
        // with type fb.
        user.addProperty("check_wx", 1);
        LimitActivity bound = launch(LimitActivity.class);
        waitUntil("the forward", bound::isFinishing);
        Intent next = MainScreenTest.startedIntent();
        assertEquals(AddFenleiActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("fb", next.getStringExtra("type"));
    }
}
