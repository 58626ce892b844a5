/*
 * Stand-in for the multispinnerfilter library (not served by any registry here): one item of a
 * MultiSpinnerSearch, with its id, its name, the caller's own key and whether it is ticked.
 */
package com.androidbuts.multispinnerfilter;

public class KeyPairBoolData {

    private long id;
    private String name;
    private Object brickId;
    private boolean selected;

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrickId(Object brickId) {
        this.brickId = brickId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
