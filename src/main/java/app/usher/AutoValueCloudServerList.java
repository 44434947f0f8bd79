/*
 * Serializes and parses a list of cloud servers as a JSON object with one cloudServerList field.
 * The Gson adapter writes the list through a List<CloudServer> adapter fetched from gson on first
 * use. Reading builds a new AutoValueCloudServerList, whose parent constructor rejects a null
 * list.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value type that only forwards its list to CloudServerInstanceDto, which supplies
 * equals, hashCode and toString.
 */
public final class AutoValueCloudServerList extends CloudServerInstanceDto {

    public AutoValueCloudServerList(List<CloudServer> cloudServerList) {
        super(cloudServerList);
    }

    /**
     * GSON TypeAdapter for Json Serialization
     */
    public static final class CloudServerTypeAdapter extends TypeAdapter<CloudServerProvider> {
        public final Gson gson;
        /**
         * The list adapter is fetched from gson on first use by write or read and then reused;
         * volatile makes a value stored by one thread visible to others.
         */
        public volatile TypeAdapter<List<CloudServer>> listAdapter;

        /**
         * Starting value for read; if the JSON lacks the field or holds null there, this null
         * reaches the constructor and it throws NullPointerException.
         */
        public List<CloudServer> cloudServerList = null;

        public CloudServerTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CloudServerProvider object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("cloudServerList");
            // The object must be a CloudServerInstanceDto, the class that carries the list field
            // written here.
            CloudServerInstanceDto cloudServerDto = (CloudServerInstanceDto) object;
            if (cloudServerDto.cloudServerList == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<CloudServer>> listAdapter = this.listAdapter;
                if (listAdapter == null) {
                    // getParameterized builds the List<CloudServer> type so gson returns an
                    // adapter that handles each element as a CloudServer.
                    listAdapter = (TypeAdapter<List<CloudServer>>) gson.getAdapter(TypeToken
                            .getParameterized(List.class,
                                    CloudServer.class));
                    this.listAdapter = listAdapter;
                }
                listAdapter.write(jsonWriter, cloudServerDto.cloudServerList);
            }
            jsonWriter.endObject();
        }


        @Override
        public CloudServerProvider read(JsonReader jsonReader) throws IOException {
            JsonToken jsonToken = jsonReader.peek();

            if (jsonToken == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();

            List<CloudServer> cloudServerList = this.cloudServerList;

            while (jsonReader.hasNext()) {
                String id = jsonReader.nextName();

                // A JSON null value is consumed and skipped, leaving the starting value, which for
                // this field makes the constructor throw.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (id) {
                    case "cloudServerList":
                        TypeAdapter<List<CloudServer>> listAdapter = this.listAdapter;
                        if (listAdapter == null) {
                            listAdapter = (TypeAdapter<List<CloudServer>>) gson.getAdapter(TypeToken
                                    .getParameterized(List.class,
                                            CloudServer.class));
                            this.listAdapter = listAdapter;
                        }
                        cloudServerList = listAdapter.read(jsonReader);
                        break;
                    default:
                        // Unknown names are skipped along with their whole value, so extra fields
                        // do not stop parsing.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValueCloudServerList(
                    cloudServerList);
        }
    }
}
