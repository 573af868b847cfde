/*
 * Pairs a node name with a selected flag; the constructor sets both, and the setters change them
 * later.
 */
package com.quaratra.kcube.entity;

/**
 * tag标签
 */
public class TemplateBean {

    private String nodeName;// 结点名称
    private boolean isClicked;// 是否被选中

    /**
     * There is no no-argument constructor, so both values must be given when creating one.
     */
    public TemplateBean(String nodeName, boolean isClicked) {
        this.nodeName = nodeName;
        this.isClicked = isClicked;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

}
