/*
 * Wraps the wallet entries that billDetail returns under the user_account key.
 */
package com.velriria.nbqxz.bean;

import java.util.List;

public class AccountDetailBean {
    private List<BillBean> user_account;

    public List<BillBean> getUser_account() {
        return user_account;
    }
}
