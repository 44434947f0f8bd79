/*
 * Exposes a client id and hands out the Gson adapter that reads and writes this type, built as a
 * QrAlertBean.AlertBeanTypeAdapter.
 */
package app.usher;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ClientIdentity {
    public static TypeAdapter<ClientIdentity> createTypeAdapter(Gson gson) {
        return new QrAlertBean.AlertBeanTypeAdapter(gson);
    }

    /**
     * The name the push message parser asks for the adapter by.
     */
    public static TypeAdapter<ClientIdentity> typeAdapter(Gson gson) {
        return createTypeAdapter(gson);
    }

    @SerializedName("client_id")
    public abstract int clientId();

    /**
     * Forwards to the abstract clientId(), so subclasses supply only that one method.
     */
    public int getClientId() {
        return clientId();
    }
}
