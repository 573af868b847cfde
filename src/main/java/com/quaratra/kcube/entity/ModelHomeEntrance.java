package com.quaratra.kcube.entity;

/** A category entrance of the home menu (name, icon and classify id). */
public class ModelHomeEntrance {
    private String name;
    private String image;
    private String id;

    public ModelHomeEntrance(String name, String image, String id) {
        this.name = name;
        this.image = image;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }
}
