/*
 * Holds title, subtitle, image and link text for sharing one item.
 */
package com.quaratra.kcube.entity;

public class NewShareBean {
    public String title;
    public String url;
    public String subTitle;
    public String img;
}
