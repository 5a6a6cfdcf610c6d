// Stand-in for the Google Play services API manager: the connection of each API client by key.
package app.dispatch;

import java.util.HashMap;
import java.util.Map;

public class ApiManager {

    public final Map<ApiKey, ApiClientConnection> clients = new HashMap<>();
}
