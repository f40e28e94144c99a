// Stand-in (ad SDK, not rebuilt): parses a JSON object into a map.
package app.ads.util;

import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {
    public static HashMap parseStringMap(String json) {
        HashMap map = new HashMap();
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> i = o.keys(); i.hasNext(); ) {
                String k = i.next();
                map.put(k, o.optString(k));
            }
        } catch (JSONException e) {
            // not a JSON object: no entries
        }
        return map;
    }
}
