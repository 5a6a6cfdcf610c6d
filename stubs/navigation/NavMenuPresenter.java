// Stand-in for Material's NavigationMenuPresenter: the menu it presents and the adapter of its list.
package navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class NavMenuPresenter implements MenuPresenter {

    public MenuBuilder menu;
    public NavMenuAdapter adapter;
}
