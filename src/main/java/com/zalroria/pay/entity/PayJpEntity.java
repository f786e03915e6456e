/*
 * Holds five strings named by their fields: a redirect URL, a scheme, a merchant account, a public
 * key and a result. Each is null until set and is stored exactly as given.
 */
package com.zalroria.pay.entity;

public class PayJpEntity {
    private String redirect_url;
    private String scheme;
    private String merchant_account;
    private String pub_key;
    /**
     * result stays a raw string; nothing here interprets it or compares it.
     */
    private String result;

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getMerchant_account() {
        return merchant_account;
    }

    public void setMerchant_account(String merchant_account) {
        this.merchant_account = merchant_account;
    }

    public String getPub_key() {
        return pub_key;
    }

    public void setPub_key(String pub_key) {
        this.pub_key = pub_key;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
