package com.quaratra.kcube.entity;

/** A system configuration row (title and text of an explanation dialog). */
public class SystemConfigBean {
    private String systemMsg;
    private String systemValue;

    public String getSystemMsg() {
        return systemMsg;
    }

    public String getSystemValue() {
        return systemValue;
    }
}
