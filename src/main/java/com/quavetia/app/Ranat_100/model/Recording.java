package com.quavetia.app.Ranat_100.model;

/**
 * One ringtone of the catalog. Type 1 is a recording row, type 2 the ad row of the list.
 */
public class Recording {
    private String id;
    private String title;
    private int resId;
    private int color;
    private int type;

    public Recording() {
    }

    public Recording(String id, String title, int resId, int color, int type) {
        this.id = id;
        this.title = title;
        this.resId = resId;
        this.color = color;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public int getColor() {
        return color;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
