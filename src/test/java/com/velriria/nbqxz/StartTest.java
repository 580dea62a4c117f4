/*
 * Covers the launcher's two paths. Without a stored user it finishes at once and starts
 * LoginActivity, whose form is tried with an empty phone, a wrong password and a correct one. With
 * a stored user it stays open as the main screen. A successful login stores user id 1 and starts
 * MainActivity, whose bottom tabs are then checked.
 */
package com.velriria.nbqxz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.velriria.nbqxz.ui.login.LoginActivity;

import org.junit.Test;
import org.mj.zippo.Environment;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestSupport {

    @Test
    public void launcherWithoutUserLogsInAndOpensTheMainScreen() {
        MainActivity launcher = launch(MainActivity.class);
        assertTrue(launcher.isFinishing());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity screen = launch(login);

        EditText phone = screen.findViewById(R.id.phoneEt);
        EditText password = screen.findViewById(R.id.passwordEt);
        screen.findViewById(R.id.loginBtn).performClick();
        // With the phone empty, the click is refused locally by a toast before any request, so no
        // wait is needed.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13800000000");
        password.setText("wrong");
        screen.findViewById(R.id.loginBtn).performClick();
        // A wrong password is refused by the server, so the toast arrives asynchronously and the
        // screen stays open.
        waitUntil("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        password.setText("123456");
        screen.findViewById(R.id.loginBtn).performClick();
        waitUntil("the login", screen::isFinishing);
        assertEquals("1", Environment.getUserID());
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity mainScreen = launch(main);
        waitUntil("the IM login", () -> MainActivity.jg);
        // All five bottom tab titles must be on screen.
        assertTrue(texts(mainScreen).containsAll(java.util.Arrays.asList("首页", "大厅", "发布任务", "收徒", "我的")));
    }

    @Test
    public void launcherWithStoredUserGoesStraightToTheMainScreen() {
        Environment.putUserID("1");
        MainActivity main = launch(MainActivity.class);
        assertFalse(main.isFinishing());
        assertTrue(texts(main).contains("我的"));
    }
}
