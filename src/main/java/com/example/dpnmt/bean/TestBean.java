package com.example.dpnmt.bean;

/**
 * One option of a list to pick from; age is its group key, isSelected the client-side choice.
 */
public class TestBean {

    private String name;
    private String age;
    private boolean isSelected;

    public TestBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
