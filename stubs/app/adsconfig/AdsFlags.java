// Stand-in for the Google Mobile Ads flag store: with no ads SDK every flag is off.
package app.adsconfig;

public final class AdsFlags {

    public static final AdsFlags instance = new AdsFlags();
    public final Store store = new Store();

    /** The flag values. */
    public static final class Store {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
