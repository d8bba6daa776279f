package com.lorrorex.courser.common.view.tab.tablayout.listener;

/**
 * A tab with a fixed title and icons.
 */
public class SimpleTabEntity implements TabEntity {
    private final String title;
    private final int selectedIcon;
    private final int unselectedIcon;

    public SimpleTabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
