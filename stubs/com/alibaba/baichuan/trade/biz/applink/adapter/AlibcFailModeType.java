// Stand-in for the Alibaba Baichuan trade SDK (com.alibaba.baichuan): what to do when the trade app cannot open.
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeNONE
}
