/*
 * Holds one entry of a level list as four public text fields; TeamBean keeps a list of these.
 */
package com.quaratra.kcube.entity;

public class LevelListBean {

    public String userPhone;
    public String userHeadimg;
    public String subUserNum;
    public String userName;
}
