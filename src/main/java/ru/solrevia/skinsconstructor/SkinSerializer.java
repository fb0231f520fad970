/*
 * Converts an ordered set of skins to and from a JSON array of objects with name, thumbnailName
 * and fileName keys, and the round trip keeps the set order.
 */
package ru.solrevia.skinsconstructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashSet;

public abstract class SkinSerializer {

    public static String serialize(LinkedHashSet<Skin> skins) {
        JSONArray array = new JSONArray();
        try {
            for (Skin skin : skins) {
                JSONObject object = new JSONObject();
                object.put("name", skin.name);
                object.put("thumbnailName", skin.thumbnailName);
                object.put("fileName", skin.fileName);
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty set gives "[]".
        return array.toString();
    }

    public static LinkedHashSet<Skin> deserialize(String string) {
        LinkedHashSet<Skin> skins = new LinkedHashSet<>();
        try {
            // Malformed text, or text that is not a JSON array, throws here, and the method then
            // returns an empty set.
            JSONArray array = new JSONArray(string);
            // A missing key or a non-object entry stops the loop, but skins read before it are
            // still returned.
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // Entries equal in all three fields collapse into one, because Skin equality
                // covers every field.
                skins.add(new Skin(object.getString("name"), object.getString("thumbnailName"),
                        object.getString("fileName")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return skins;
    }
}
