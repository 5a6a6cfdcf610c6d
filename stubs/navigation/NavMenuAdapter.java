// Stand-in for Material's NavigationMenuAdapter: the checked item, and whether list updates are suspended.
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavMenuAdapter {

    public boolean updateSuspended;
    private MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        if (checkedItem != null && checkedItem != item) {
            checkedItem.setChecked(false);
        }
        checkedItem = item;
        item.setChecked(true);
    }
}
