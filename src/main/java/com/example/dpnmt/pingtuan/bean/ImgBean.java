/*
 * Holds one picture URL with the width and height its image view should get; the constructor sets
 * all three and only getters follow.
 */
package com.example.dpnmt.pingtuan.bean;

/**
 * One detail picture with the size to show it at.
 */
public class ImgBean {

    private String url;
    /**
     * Sizes are stored as given, so zero or negative values pass straight through.
     */
    private int imageViewWidth;
    private int imageViewHeight;

    public ImgBean(String url, int imageViewWidth, int imageViewHeight) {
        this.url = url;
        this.imageViewWidth = imageViewWidth;
        this.imageViewHeight = imageViewHeight;
    }

    public String getUrl() {
        return url;
    }

    public int getImageViewWidth() {
        return imageViewWidth;
    }

    public int getImageViewHeight() {
        return imageViewHeight;
    }
}
