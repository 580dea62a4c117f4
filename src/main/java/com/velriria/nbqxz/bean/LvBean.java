/*
 * The read-only task category list, nested in the answer as result.type_list.
 */
package com.velriria.nbqxz.bean;

import java.util.List;

/**
 * Task categories, answered under "result".
 */
public class LvBean {
    /**
     * This is null when the answer has no result object, so check it before calling getType_list.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<TypeListBean> type_list;

        public List<TypeListBean> getType_list() {
            return type_list;
        }

        /**
         * One category: its numeric id, display name and picture path.
         */
        public static class TypeListBean {
            private int cate_id;
            private String cate_name;
            private String cate_pic;

            public int getCate_id() {
                return cate_id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public String getCate_pic() {
                return cate_pic;
            }
        }
    }
}
