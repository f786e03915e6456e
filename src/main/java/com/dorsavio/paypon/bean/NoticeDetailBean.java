/*
 * Holds a response for a single notice: an int status and a payload with the notice id, title,
 * push time, body and creator name.
 */
package com.dorsavio.paypon.bean;

public class NoticeDetailBean {

    /**
     * Stored as an int status; this class has no error code or message fields.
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
         * notice_id is a primitive int, so a missing id reads as 0.
         */
        private int notice_id;
        private String notice_title;
        /**
         * The push time is kept as a raw string; no parsing or time-zone conversion happens in
         * this class.
         */
        private String push_jp_datetime;
        /**
         * notice_content holds the notice body and is null if unset.
         */
        private String notice_content;
        /**
         * creator_name is a plain string with no formatting applied.
         */
        private String creator_name;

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

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }
    }
}
