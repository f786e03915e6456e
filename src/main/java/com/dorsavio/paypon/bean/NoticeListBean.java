/*
 * Holds a paged notice-list response: an int status wraps a payload with a total count and a list
 * of notice summaries. Each summary carries an id, a title, a push time and a read flag.
 */
package com.dorsavio.paypon.bean;

import java.util.List;

public class NoticeListBean {

    /**
     * Stored as an int status; this class has no error fields.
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
         * total_count is stored separately from list_notice, and nothing here checks that the two
         * agree.
         */
        private int total_count;
        /**
         * The list is null until it is set, so code that loops over it must check for null first.
         */
        private List<ListNoticeBean> list_notice;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<ListNoticeBean> getList_notice() {
            return list_notice;
        }

        public void setList_notice(List<ListNoticeBean> list_notice) {
            this.list_notice = list_notice;
        }

        public static class ListNoticeBean {

            /**
             * notice_id is a primitive int, defaulting to 0, and it matches the notice_id field in
             * NoticeDetailBean.
             */
            private int notice_id;
            private String notice_title;
            /**
             * The push time is a raw string, the same as in NoticeDetailBean.
             */
            private String push_jp_datetime;
            /**
             * This is a boxed Boolean, so it can be true, false or null. Unboxing a null from
             * isInformed_flg() into a boolean throws NullPointerException.
             */
            private Boolean informed_flg;

            public int getNotice_id() {
                return notice_id;
            }

            public void setNotice_id(int notice_id) {
                this.notice_id = notice_id;
            }

            public String getNotice_title() {
                return notice_title;
            }

            public void setNotice_title(String notice_title) {
                this.notice_title = notice_title;
            }

            public String getPush_jp_datetime() {
                return push_jp_datetime;
            }

            public void setPush_jp_datetime(String push_jp_datetime) {
                this.push_jp_datetime = push_jp_datetime;
            }

            public Boolean isInformed_flg() {
                return informed_flg;
            }

            public void setInformed_flg(Boolean informed_flg) {
                this.informed_flg = informed_flg;
            }
        }
    }
}
