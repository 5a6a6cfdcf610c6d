// Stand-in for the Google Play services API key that names one API client in the manager.
package app.dispatch;

public class ApiKey {
}
