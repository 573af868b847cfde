/*
 * Holds a single public text field whose value callers compare as a string.
 */
package com.quaratra.kcube.entity;

public class RegisterDialog {


    /**
     * 一个标识，是否显示弹窗
     */

    public String isXpopUp;
}
