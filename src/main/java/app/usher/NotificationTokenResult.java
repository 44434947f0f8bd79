package app.usher;

import java.io.IOException;

/**
 * Concrete {@link DeviceNotificationTokenBean} with its Gson type adapter.
 *
 * @see SuccessResponse
 */
public final class NotificationTokenResult extends DeviceNotificationTokenBean {
    public NotificationTokenResult(boolean success) {
        super(success);
    }

    /**
     * Gson type adapter for SuccessResponse that reads and writes a single is_success field.
     * Reading always builds a NotificationTokenResult.
     */
    public static final class NotificationTokenResultAdapter extends f.h.e.c0<SuccessResponse> {

        public final f.h.e.k_2 gson;
        public volatile f.h.e.c0<Boolean> delegate;
        public boolean success = false;

        public NotificationTokenResultAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, SuccessResponse object) throws IOException {
            if (object == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("is_success");
            // The Boolean adapter is looked up on first use and then kept in the volatile field.
            f.h.e.c0<Boolean> delegate = this.delegate;
            if (delegate == null) {
                delegate = this.delegate = gson.a(Boolean.class);
            }
            delegate.a(jsonWriter, object.isSuccess());
            jsonWriter.l();
        }

        @Override
        public SuccessResponse a(f.h.e.h0.a reader) throws IOException {
            if (reader.peek() == f.h.e.h0.b.NULL) {
                reader.v();
                return null;
            }
            reader.i();
            // If the is_success key is missing, the value comes from the success field, which is
            // false by default.
            boolean success = this.success;

            while (reader.o()) {
                String name = reader.u();
                // Null values are skipped before dispatch, so unboxing to boolean never meets
                // null.
                if (reader.peek() == f.h.e.h0.b.NULL) {
                    reader.v();
                    continue;
                }
                // The case label is the hash of the name compared just below. The equals check
                // stops a colliding name from being read as is_success.
                switch (name.hashCode()) {
                    case -366859794: {
                        if (name.equals("is_success")) {
                            f.h.e.c0<Boolean> delegate = this.delegate;
                            if (delegate == null) {
                                delegate = this.delegate = gson.a(Boolean.class);
                            }
                            success = delegate.a(reader);
                            continue;
                        }
                    }
                }
                reader.A();
            }
            reader.m();


            return new NotificationTokenResult(success);
        }

    }
}
