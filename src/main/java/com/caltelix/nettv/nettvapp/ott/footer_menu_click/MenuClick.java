/*
 * Request body for the menu click call; its single field, named menu, holds channel until it is
 * set.
 */
package com.caltelix.nettv.nettvapp.ott.footer_menu_click;

public class MenuClick {
    String menu = "channel";

    public String getMenuClicked() {
        return menu;
    }

    public void setMenuClicked(String menuClicked) {
        this.menu = menuClicked;
    }

}
