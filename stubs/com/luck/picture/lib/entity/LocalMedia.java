/*
 * Replacement of PictureSelector v3 (io.github.lucksiege:pictureselector, the API before 3.11), which no
 * registry serves: one picked image: its path (the Uri the system picker returned, as text) and its
 * compress path (the compress engine's output, else the chosen file's path).
 */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
