package app.usher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JsonModelListParser {
  public final Gson gson;

  /**
   * The anonymous TypeToken keeps the element type, which erasure would otherwise drop.
   */
  public List<JsonModel> fromJson(String json) {
    Type type = new TypeToken<List<JsonModel>>() {}.getType();
    return gson.fromJson(json, type);
  }

  public JsonModelListParser(Gson gson) {
    this.gson = gson;
  }
}
