package com.lorrorex.courser.view.widget.TabListView;

/**
 * One tag shown by a {@link TagListView}: its id, its title and whether it is checked.
 */
public class TagItem {

    private int id;
    private String title;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
