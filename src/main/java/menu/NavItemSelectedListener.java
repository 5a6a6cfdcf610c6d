package menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;

import com.garnero.digital_electronics.MainActivity;
import com.google.android.material.navigation.NavigationView;

/** A drawer item acts as the same item of the options menu would (navigate or run the action), then the drawer closes. */
public final class NavItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {

    private final MainActivity activity;

    public NavItemSelectedListener(MainActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean handled = activity.onOptionsItemSelected(item);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return handled;
    }
}
