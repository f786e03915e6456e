/*
 * Holds a response whose payload is a list of text entries. Each entry is identified by content,
 * language, page and position ids and carries its text in content.
 */
package com.dorsavio.paypon.bean;

import java.util.List;

public class InternationalBean {

    /**
     * Stored as an int status, like most response classes in this package.
     */
    private int is_success;
    /**
     * The list is null until it is set, so callers must check for null before reading it.
     */
    private List<ResponseDataBean> response_data;

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }

    public List<ResponseDataBean> getResponse_data() {
        return response_data;
    }

    public void setResponse_data(List<ResponseDataBean> response_data) {
        this.response_data = response_data;
    }

    public static class ResponseDataBean {

        /**
         * All four ids are primitive ints, so any missing id reads as 0 and cannot be told apart
         * from a real id of 0.
         */
        private int content_id;
        private int language_id;
        private int page_id;
        private int position_id;
        /**
         * This is the display text for the entry, and it is null if unset.
         */
        private String content;

        public int getContent_id() {
            return content_id;
        }

        public void setContent_id(int content_id) {
            this.content_id = content_id;
        }

        public int getLanguage_id() {
            return language_id;
        }

        public void setLanguage_id(int language_id) {
            this.language_id = language_id;
        }

        public int getPage_id() {
            return page_id;
        }

        public void setPage_id(int page_id) {
            this.page_id = page_id;
        }

        public int getPosition_id() {
            return position_id;
        }

        public void setPosition_id(int position_id) {
            this.position_id = position_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
