/*
 * Declares no fields of its own and only nests the notice item type. Each ListNoticeBean has
 * getters but no setters, so its values can only be filled without a setter call, for example by
 * reflection.
 */
package com.dorsavio.paypon.entity;

public class NoticeListEntity {

    public static class ListNoticeBean {

        private int notice_id;
        private String notice_title;
        private String push_jp_date;
        private String notice_content;
        private boolean informed_flg;
        /**
         * Has no setter here and starts false.
         */
        private boolean select;

        public int getNotice_id() {
            return notice_id;
        }

        public String getNotice_title() {
            return notice_title;
        }

        public String getPush_jp_date() {
            return push_jp_date;
        }

        public String getNotice_content() {
            return notice_content;
        }

        public boolean isInformed_flg() {
            return informed_flg;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
