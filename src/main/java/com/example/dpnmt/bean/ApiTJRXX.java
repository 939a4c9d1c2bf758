/*
 * Two String fields with plain getters and setters; both stay null until set, and the setters
 * accept any value unchecked.
 */
package com.example.dpnmt.bean;

/**
 * The referrer: name and photo.
 */
public class ApiTJRXX {

    private String name;
    private String photo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
