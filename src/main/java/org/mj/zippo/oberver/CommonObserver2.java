/*
 * Base RxJava Observer that, on each result or error, resets whichever status view, refresh layout
 * and prompt dialog it was built with, shows a toast where needed, and then passes control to the
 * subclass. The constructors only decide which of the three widgets are set. Any widget left null
 * is skipped. onNext shows content, ends refresh and load-more, dismisses the dialog, may toast a
 * response message, then calls onSuccess. onError does the same cleanup, switches to the
 * no-network view for NoNetException, and toasts the error message only when onFailure returns
 * false.
 */
package org.mj.zippo.oberver;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.leefeng.promptlibrary.PromptDialog;

import org.mj.zippo.bean.CommonResonseBean;
import org.mj.zippo.exception.NoNetException;

/**
 * 通用Observer
 * @param <T>
 */
public abstract class CommonObserver2<T>  implements Observer<T> {
    private final String TAG = "NetWork";
    /**
     * Optional widgets: each stays null unless a constructor sets it, and each handler checks for
     * null before using it.
     */
    private PromptDialog prompDialog;
    MultipleStatusView statusView;
    private SmartRefreshLayout refreshLayout;

    public CommonObserver2(MultipleStatusView statusView, PromptDialog prompDialog){
        this.prompDialog = prompDialog;
        this.statusView = statusView;
    }

    public CommonObserver2(MultipleStatusView statusView){
        this.statusView = statusView;
    }


    public CommonObserver2(MultipleStatusView statusView, SmartRefreshLayout refreshLayout){
        this.statusView = statusView;
        this.refreshLayout = refreshLayout;
    }
    public CommonObserver2(SmartRefreshLayout refreshLayout){
        this.refreshLayout = refreshLayout;
    }
    public CommonObserver2(PromptDialog prompDialog){
        this.prompDialog = prompDialog;
    }
    public CommonObserver2() {

    }



    /**
     * The Disposable is ignored, so a subclass that needs to cancel the request must override
     * this.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * 请求成功方法
     *
     */
    @Override
    public void onNext(T result) {
        if(statusView!=null){
            statusView.showContent();
        }
        if(refreshLayout!=null){
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
        if(prompDialog != null){
            prompDialog.dismiss();
        }
        // A CommonResonseBean with a code other than 200 and a non-empty message gets that message
        // toasted, unless it is one of the two listed messages. For example, code 500 with message
        // "x" toasts "x". onSuccess runs in both branches, so subclasses must check the code
        // themselves.
        if (result instanceof CommonResonseBean) {
            CommonResonseBean mResultBean = (CommonResonseBean) result;
            if (mResultBean.getCode() != 200 && !TextUtils.isEmpty(mResultBean.getMsg()) && !"获取失败".equals(mResultBean.getMsg())
                    && !mResultBean.getMsg().equals("不能领取自己的红包")) {
                ToastUtils.showShort("" + mResultBean.getMsg());
            }
            onSuccess(result);
        } else {
            onSuccess(result);
        }
    }

    /**
     * 请求失败方法
     * 可重写自定义错误
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // For NoNetException this toast comes on top of the message toast below, which still runs
        // unless onFailure consumes the error.
        if (e instanceof NoNetException) {
            ToastUtils.showShort("无法连接网络");
            if(statusView!=null){
                statusView.showNoNetwork();
            }
        }
        if(refreshLayout!=null){
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
        if(prompDialog != null){
            prompDialog.dismiss();
        }
        // A true result from onFailure suppresses the default toast of the exception message.
        boolean isConsumed = onFailure(e);
        if (!isConsumed) {
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg) && !"获取失败".equals(msg)) {
                ToastUtils.showShort(msg);
            }
        }
    }

    /**
     * 请求完毕
     * 暂时忽略
     */
    @Override
    public void onComplete() {
    }

    /**
     * 请求成功方法
     * 必须实现
     * @param result
     */
    public abstract void onSuccess(T result);

    /**
     * By default errors are not consumed, so onError toasts any non-empty message other than the
     * excluded one.
     */
    public boolean onFailure(Throwable error) {
        return false;
    }

}
