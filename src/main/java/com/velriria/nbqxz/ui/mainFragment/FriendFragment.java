/*
 * Inflates the invite screen and asks the server for the invite record of the stored user id.
 * Until that request succeeds the invite field stays null and the invite button does nothing. On
 * success the link text is filled, and the button then opens QrcodeActivity with the poster url
 * and the link. The friends entry opens MyFriendActivity for the same user id.
 */
package com.velriria.nbqxz.ui.mainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velriria.nbqxz.R;
import com.velriria.nbqxz.b.InviteBean1;
import com.velriria.nbqxz.net.N;
import com.velriria.nbqxz.ui.QrcodeActivity;
import com.velriria.nbqxz.ui.me.MyFriendActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.mj.zippo.Environment;
import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.oberver.CommonObserver2;
import org.mj.zippo.rxlife.RxFragment;

/**
 * Invite tab: the user's invite link, the invite poster and the list of invited friends.
 */
public class FriendFragment extends RxFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set only by a successful reply; read by the invite button's click handler.
     */
    private InviteBean1 invite;

    public static FriendFragment newInstance(String param1, String param2) {
        FriendFragment fragment = new FriendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        CommonTitleBar titlebar = view.findViewById(R.id.titlebar);
        titlebar.getCenterTextView().setText("收徒");
        titlebar.getLeftTextView().setVisibility(View.GONE);
        TextView linkTv = view.findViewById(R.id.linkTv);
        // Checks for null because the button can be tapped before the reply arrives.
        view.findViewById(R.id.inviteBtn).setOnClickListener(v -> {
            if (invite != null) {
                QrcodeActivity.open(invite.getUrl(), invite.getUser_url());
            }
        });
        view.findViewById(R.id.myFriendTv).setOnClickListener(v -> MyFriendActivity.open(Environment.getUserID()));
        // The subscription is composed with bindToLifecycle() to tie it to this fragment's
        // lifecycle. The result is observed on the main thread because it writes to linkTv.
        N.net().inviter(Environment.getUserID())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CommonObserver2<CommonResonseBean<InviteBean1>>() {
                    @Override
                    public void onSuccess(CommonResonseBean<InviteBean1> bean) {
                        // A reply that is not a success leaves invite null and the link text as
                        // inflated.
                        if (bean.isScuccess()) {
                            invite = bean.getData();
                            linkTv.setText(invite.getUser_url());
                        }
                    }
                });
        return view;
    }
}
