/*
 * Search command parameters shaped like QueryCmdEntity: three constructor-supplied strings, which
 * the documentation below describes, and five D_UC slots that start null.
 */
package com.zalroria.pay.entity;

public class SearchCmdEntity {


    /**
     * The single constructor makes machine position, start lane and count part of creation, though
     * null is not rejected. There is no no-argument form.
     */
    public SearchCmdEntity(String machine_pos, String d_KNO, String NUM) {
        this.machine_pos = machine_pos;
        D_KNO = d_KNO;
        this.NUM = NUM;
    }

    /**
     ● MACHINE_POS:机器地址。
     ● D_KNO:起始货道。
     ● NUM:输出数量。
     */
    private String machine_pos;
    private String D_KNO;
    private String NUM;


    /**
     * These five are filled only through their setters; no method here reads them together or
     * checks which ones are set.
     */
    private String D_UC01;
    private String D_UC02;
    private String D_UC03;
    private String D_UC04;
    private String D_UC05;

    public String getMachine_pos() {
        return machine_pos;
    }

    public void setMachine_pos(String machine_pos) {
        this.machine_pos = machine_pos;
    }

    public String getD_KNO() {
        return D_KNO;
    }

    public void setD_KNO(String d_KNO) {
        this.D_KNO = d_KNO;
    }



    public String getD_UC01() {
        return D_UC01;
    }

    public void setD_UC01(String d_UC01) {
        D_UC01 = d_UC01;
    }

    public String getD_UC02() {
        return D_UC02;
    }

    public void setD_UC02(String d_UC02) {
        D_UC02 = d_UC02;
    }

    public String getD_UC03() {
        return D_UC03;
    }

    public void setD_UC03(String d_UC03) {
        D_UC03 = d_UC03;
    }

    public String getD_UC04() {
        return D_UC04;
    }

    public void setD_UC04(String d_UC04) {
        D_UC04 = d_UC04;
    }

    public String getD_UC05() {
        return D_UC05;
    }

    public void setD_UC05(String d_UC05) {
        D_UC05 = d_UC05;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String n) {
        NUM = n;
    }

}
