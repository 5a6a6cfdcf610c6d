// Stands in for the Google Mobile Ads SDK internal whose refresh() MultiClickListener kind 7 calls.
package app.support;

public interface Refreshable {
    void refresh();
}
