/*
 * Badge configuration carrying a badge name, organization name and id, plus a Gson TypeAdapter
 * that writes it as a JSON object with keys organizationBadgeConfigName, organizationName and id
 * and reads it back. The adapter fetches Gson's String and Integer adapters on first use and
 * caches them in volatile fields for later calls. Reading starts from defaults held in the
 * adapter's fields, fills in recognised keys, skips unknown keys and null values, and builds a new
 * OrganizationBadgeConfig.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class OrganizationBadgeConfig extends BadgeExceedLimit {

	public OrganizationBadgeConfig(final String name, final String organizationName, final int id) {
		// Arguments pass straight to BadgeExceedLimit; the adapter's write reads them back as
		// badgeName, orgName and badgeId.
		super(name, organizationName, id);
	}

	public static final class OrganizationBadgeConfigTypeAdapter extends TypeAdapter<BaseEntity2> {
		public final Gson gson;
		public volatile TypeAdapter<String> stringAdapter;
		public volatile TypeAdapter<Integer> integerAdapter;
		/**
		 * Start values for read(): a key absent from the JSON leaves its value at these, so a
		 * missing id reads as 0.
		 */
		public String organizationBadgeConfigName = null;
		public String organizationName = null;
		public int id = 0;

		public OrganizationBadgeConfigTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public void write(JsonWriter jsonWriter, BaseEntity2 object) throws IOException {
			// A null object is written as JSON null, and read() turns a JSON null back into null.
			if (object == null) {
				jsonWriter.nullValue();
				return;
			}
			jsonWriter.beginObject();
			jsonWriter.name("organizationBadgeConfigName");
			// The cast means only BadgeExceedLimit instances can be written; any other BaseEntity2
			// throws ClassCastException.
			BadgeExceedLimit badgeExceedLimit = (BadgeExceedLimit) object;
			// Null names are written as explicit JSON nulls rather than as omitted keys.
			if (badgeExceedLimit.badgeName == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> string_adapter = this.stringAdapter;
				// Lazy lookup: threads that race here may each fetch the adapter, and volatile
				// makes the stored one visible to later calls.
				if (string_adapter == null) {
					this.stringAdapter = this.gson.getAdapter(String.class);
					string_adapter = this.stringAdapter;
				}
				string_adapter.write(jsonWriter, badgeExceedLimit.badgeName);
			}
			jsonWriter.name("organizationName");
			if (badgeExceedLimit.orgName == null) {
				jsonWriter.nullValue();
			} else {
				TypeAdapter<String> string_adapter = this.stringAdapter;
				if (string_adapter == null) {
					this.stringAdapter = this.gson.getAdapter(String.class);
					string_adapter = this.stringAdapter;
				}
				string_adapter.write(jsonWriter, badgeExceedLimit.orgName);
			}
			jsonWriter.name("id");
			TypeAdapter<Integer> integer_adapter = this.integerAdapter;
			if (integer_adapter == null) {
				this.integerAdapter = this.gson.getAdapter(Integer.class);
				integer_adapter = this.integerAdapter;
			}
			// badgeId goes through the Integer adapter, e.g. 42 becomes "id":42.
			integer_adapter.write(jsonWriter, badgeExceedLimit.badgeId);
			jsonWriter.endObject();
		}

		@Override
		public BaseEntity2 read(JsonReader jsonReader) throws IOException {
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
				return null;
			}
			jsonReader.beginObject();
			String string1 = this.organizationBadgeConfigName;
			String string2 = this.organizationName;
			int int1 = this.id;
			while (jsonReader.hasNext()) {
				String s1 = jsonReader.nextName();
				// A null value for any key is consumed and skipped, so that key keeps its default;
				// e.g. {"id":null} yields id 0.
				if (jsonReader.peek() == JsonToken.NULL) {
					jsonReader.nextNull();
					continue;
				}
				final String s = s1;
				switch (s) {
					case "organizationBadgeConfigName":
						TypeAdapter<String> string_adapter = this.stringAdapter;
						if (string_adapter == null) {
							this.stringAdapter = this.gson.getAdapter(String.class);
							string_adapter = this.stringAdapter;
						}
						string1 = string_adapter.read(jsonReader);
						break;
					case "organizationName":
						TypeAdapter<String> string_adapter2 = this.stringAdapter;
						if (string_adapter2 == null) {
							this.stringAdapter = this.gson.getAdapter(String.class);
							string_adapter2 = this.stringAdapter;
						}
						string2 = string_adapter2.read(jsonReader);
						break;
					case "id":
						final TypeAdapter<Integer> integer_adapter = this.integerAdapter;
						TypeAdapter<Integer> integer_adapter2 = integer_adapter;
						if (integer_adapter == null) {
							this.integerAdapter = this.gson.getAdapter(Integer.class);
							integer_adapter2 = this.integerAdapter;
						}
						final Integer value = integer_adapter2.read(jsonReader);
						// Unboxed into int; a null never reaches here because null values were
						// skipped above.
						int1 = value;
						break;
					default:
						// Unknown keys are skipped along with their whole value, nested objects
						// included.
						jsonReader.skipValue();
						break;
				}
			}
			// Keys may come in any order; a repeated key overwrites the earlier value, so the last
			// one read wins.
			jsonReader.endObject();
			return new OrganizationBadgeConfig(string1, string2, int1);
		}
	}
}
