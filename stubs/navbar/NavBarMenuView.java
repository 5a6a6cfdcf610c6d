// Stand-in for Material's NavigationBarMenuView: its menu and presenter.
package navbar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

public class NavBarMenuView {

    public MenuBuilder menu;
    public MenuPresenter presenter;
}
