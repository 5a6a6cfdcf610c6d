package R2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Two roles under one name: a ViewModelProvider (g = get) and the view binding of
 * favorite_categories (o root, p empty text, q list).
 */
public final class e_2 {

    public Object o;
    public Object p;
    public Object q;
    private ViewModelProvider provider;

    public e_2(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public e_2(Object o, Object p, Object q, int layout) {
        this.o = o;
        this.p = p;
        this.q = q;
    }

    public <T extends ViewModel> T g(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
