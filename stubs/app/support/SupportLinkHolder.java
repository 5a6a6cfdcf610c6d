// Stand-in for a Google Mobile Ads internal dialog: the context its help link opens from.
package app.support;

import android.content.Context;

public class SupportLinkHolder {

    public Context context;
}
