// Stand-in for the Gson-like JSON object (outside code, not rebuilt), backed by org.json.
package json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObject {
    final JSONObject json = new JSONObject();

    public void addProperty(String name, String value) {
        try {
            // A null value removes the name here; Gson stores JsonNull.
            json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
