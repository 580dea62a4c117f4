// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): affiliate ids of a trade; accepted and unused, as no trade is opened.
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {
    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }

    public void setPid(String pid) {
    }

    public void setAdzoneid(String adzoneid) {
    }
}
