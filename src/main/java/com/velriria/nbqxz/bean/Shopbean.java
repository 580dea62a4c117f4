/*
 * One read-only page of goods search results: result.list holds items with title, picture, links,
 * price, coupon amount, volume and user_type.
 */
package com.velriria.nbqxz.bean;

import java.util.List;

/**
 * One page of the goods search, answered under "result".
 */
public class Shopbean {
    /**
     * This is null when the answer has no result object, so check it before calling getList.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String item_id;
            private String title;
            private String pict_url;
            private String item_url;
            /**
             * Two separate links are kept; which one a screen opens is up to the caller.
             */
            private String coupon_share_url;
            /**
             * The price and coupon amount are strings, so parse them before doing any arithmetic
             * with them.
             */
            private String zk_final_price;
            private String coupon_amount;
            /**
             * The only numeric field of an item, read straight as an int.
             */
            private int volume;
            /**
             * A string, so compare it as text rather than as a number.
             */
            private String user_type;

            public String getItem_id() {
                return item_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPict_url() {
                return pict_url;
            }

            public String getItem_url() {
                return item_url;
            }

            public String getCoupon_share_url() {
                return coupon_share_url;
            }

            public String getZk_final_price() {
                return zk_final_price;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public int getVolume() {
                return volume;
            }

            public String getUser_type() {
                return user_type;
            }
        }
    }
}
