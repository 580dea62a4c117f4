/*
 * Drives the invite tab end to end against the test server. Signed in as user 1, it clicks the
 * fourth tab, finds the FriendFragment page and waits for the invite link that is built from the
 * server URL. It then follows the invite button to the poster screen and the friends entry to the
 * invitee list, launching each screen from the intent the previous click started, so the steps
 * must run in this order. Opening the friend list for user 2 checks the empty state.
 */
package com.velriria.nbqxz.ui.mainFragment;

import static com.velriria.nbqxz.MainScreenTest.startedIntent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velriria.nbqxz.AppTestSupport;
import com.velriria.nbqxz.MainActivity;
import com.velriria.nbqxz.R;
import com.velriria.nbqxz.ui.QrcodeActivity;
import com.velriria.nbqxz.ui.me.MyFriendActivity;

import org.junit.Test;
import org.mj.zippo.Environment;

public class InviteTest extends AppTestSupport {

    @Test
    public void inviteTabShowsTheLinkThePosterAndTheInvitees() {
        Environment.putUserID("1");
        MainActivity main = launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab)).getChildAt(3).performClick();
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FriendFragment).findFirst().get().getView();
        String link = server.url() + "invite?code=NB0001";
        waitUntil("the invite link", () -> link.equals(((TextView) page.findViewById(R.id.linkTv)).getText().toString()));

        page.findViewById(R.id.inviteBtn).performClick();
        QrcodeActivity poster = launch(startedIntent());
        assertEquals(server.url() + "uploads/invite_poster.png", poster.getIntent().getStringExtra("url"));
        assertTrue(texts(poster).contains(link));

        page.findViewById(R.id.myFriendTv).performClick();
        MyFriendActivity friends = launch(startedIntent());
        waitUntil("the invitee", () -> texts(friends).containsAll(java.util.List.of("小明", "13900000000")));

        // User 2 has no invitees in the fixture data, so this screen must fall back to its
        // empty-state text.
        MyFriendActivity.open("2");
        MyFriendActivity none = launch(startedIntent());
        waitUntil("the empty state", () -> texts(none).contains("暂无数据"));
    }
}
