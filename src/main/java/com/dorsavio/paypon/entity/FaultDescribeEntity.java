/*
 * Reply listing fault types, each with an id and a display name, next to the success flag and the
 * error code. Each item also has a selected flag that starts false and changes only through
 * setSelected.
 */
package com.dorsavio.paypon.entity;

import java.util.List;

public class FaultDescribeEntity {

    private boolean is_success;
    private String error_code;
    /**
     * Stays null unless a parser or setResponse_data fills it, so check it before iterating.
     */
    private List<BreakdownTypeListBean> response_data;

    public boolean isIs_success() {
        return is_success;
    }

    public void setIs_success(boolean is_success) {
        this.is_success = is_success;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public List<BreakdownTypeListBean> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<BreakdownTypeListBean> response_data) {
        this.response_data = response_data;
    }

    /**
     * One fault type. Its id is kept as a String, unlike the numeric language ids.
     */
    public static class BreakdownTypeListBean {

        private String breakdown_type_id;
        private String breakdown_type_name;
        //本地選中狀態
        private boolean selected;

        public String getBreakdown_type_id() {
            return breakdown_type_id;
        }

        public void setBreakdown_type_id(String breakdown_type_id) {
            this.breakdown_type_id = breakdown_type_id;
        }

        public String getBreakdown_type_name() {
            return breakdown_type_name;
        }

        public void setBreakdown_type_name(String breakdown_type_name) {
            this.breakdown_type_name = breakdown_type_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
