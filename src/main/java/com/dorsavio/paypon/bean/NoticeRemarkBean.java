/*
 * Holds a response with an int status and a payload carrying one notice remark count.
 */
package com.dorsavio.paypon.bean;

public class NoticeRemarkBean {

    /**
     * Stored as an int status; there are no error fields.
     */
    private int is_success;
    private ResponseDataBean response_data;

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public ResponseDataBean getResponse_data() {
        return response_data;
    }

    public void setResponse_data(ResponseDataBean response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        /**
         * This is a primitive int, so an absent count reads as 0, the same as a real count of
         * zero.
         */
        private int notice_remark_count;

        public int getNotice_remark_count() {
            return notice_remark_count;
        }

        public void setNotice_remark_count(int notice_remark_count) {
            this.notice_remark_count = notice_remark_count;
        }
    }
}
