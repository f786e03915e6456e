/*
 * Carries one count from a reply; it is boxed, so an absent count is null rather than 0.
 */
package com.dorsavio.paypon.entity;

public class NoticeRemarkEntity {
    //回復未讀通知數量
    private Integer notice_remark_count;

    public Integer getNotice_remark_count() {
        return notice_remark_count;
    }

    public void setNotice_remark_count(Integer notice_remark_count) {
        this.notice_remark_count = notice_remark_count;
    }
}
