/*
 * Holds one localized string keyed by language, page and position ids, with a nullable Long id. It
 * is the element type of the response list in InternationalEntity.
 */
package com.dorsavio.paypon.entity;

public class International {
    /**
     * Boxed, so it can be null before an id is assigned, unlike the three int ids.
     */
    private Long id;

    //語言ID
    private int language_id;

    //頁面ID
    private int page_id;

    //位置ID
    private int position_id;

    //多國語言值
    private String language_value;

    /**
     * Sets all five fields in their declared order. The no-argument constructor leaves the int ids
     * at 0 and id and value null.
     */
    public International(Long id, int language_id, int page_id, int position_id, String language_value) {
        this.id = id;
        this.language_id = language_id;
        this.page_id = page_id;
        this.position_id = position_id;
        this.language_value = language_value;
    }

    public International() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLanguage_id() {
        return this.language_id;
    }

    public void setLanguage_id(int language_id) {
        this.language_id = language_id;
    }

    public int getPage_id() {
        return this.page_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public int getPosition_id() {
        return this.position_id;
    }

    public void setPosition_id(int position_id) {
        this.position_id = position_id;
    }

    public String getLanguage_value() {
        return this.language_value;
    }

    public void setLanguage_value(String language_value) {
        this.language_value = language_value;
    }

}
