package app.usher;

import java.io.IOException;

/**
 * Bean representing the Phone and its status
 *
 * @see Provision
 */
@SuppressWarnings({"WeakerAccess"})
public final class PhoneStatusModel extends Provision {
    public PhoneStatusModel(AbstractUsherBase phone, int status) {
        super(phone, status);
    }

    // Gson type adapter for PhoneStatus that writes phone and status. Reading always builds a
    // PhoneStatusModel.
    public static final class PhoneStatusModelAdapter extends f.h.e.c0<PhoneStatus> {

        public final f.h.e.k_2 gson;
        public volatile f.h.e.c0<AbstractUsherBase> phoneAdapter;
        public volatile f.h.e.c0<Integer> statusAdapter;
        public AbstractUsherBase phone = null;
        public int status = 0;

        public PhoneStatusModelAdapter(f.h.e.k_2 gson) {
            this.gson = gson;
        }

        @Override
        public void a(f.h.e.h0.c_2 jsonWriter, PhoneStatus object) throws IOException {
            if (object == null) {
                jsonWriter.n();
                return;
            }
            jsonWriter.j();
            jsonWriter.b("phone");
            // object must be a Provision, or this cast fails.
            Provision provision = (Provision) object;
            AbstractUsherBase phone = provision.phone;
            // A null phone still gets its key, followed by jsonWriter.n().
            if (phone == null) {
                jsonWriter.n();
            } else {
                f.h.e.c0<AbstractUsherBase> phoneAdapter = this.phoneAdapter;
                if (phoneAdapter == null) {
                    phoneAdapter = this.phoneAdapter = gson.a(AbstractUsherBase.class);
                }
                phoneAdapter.a(jsonWriter, phone);
            }
            jsonWriter.b("status");
            f.h.e.c0<Integer> statusAdapter = this.statusAdapter;
            if (statusAdapter == null) {
                statusAdapter = this.statusAdapter = gson.a(Integer.class);
            }
            // status is a primitive int, so it is always written.
            statusAdapter.a(jsonWriter, Integer.valueOf(provision.status));
            jsonWriter.l();
        }

        @Override
        public PhoneStatus a(f.h.e.h0.a reader) throws IOException {
            if (reader.peek() == f.h.e.h0.b.NULL) {
                reader.v();
                return null;
            }
            reader.i();
            // Any missing key keeps its default here: phone stays null and status stays 0.
            AbstractUsherBase phone = this.phone;
            int status = this.status;

            while (reader.o()) {
                String name = reader.u();
                // Null values are skipped, so a JSON null status leaves 0 and never reaches the
                // int unboxing.
                if (reader.peek() == f.h.e.h0.b.NULL) {
                    reader.v();
                    continue;
                }
                // Case labels are the hashes of the names checked inside. There is no break, so a
                // non-matching name in the phone case falls into the status case. There equals
                // fails and the value goes to reader.A().
                switch (name.hashCode()) {
                    case 106642798: {
                        if (name.equals("phone")) {
                            f.h.e.c0<AbstractUsherBase> phoneAdapter = this.phoneAdapter;
                            if (phoneAdapter == null) {
                                phoneAdapter = this.phoneAdapter = gson.a(AbstractUsherBase.class);
                            }
                            phone = phoneAdapter.a(reader);
                            continue;
                        }
                    }
                    case -892481550: {
                        if (name.equals("status")) {
                            f.h.e.c0<Integer> statusAdapter = this.statusAdapter;
                            if (statusAdapter == null) {
                                statusAdapter = this.statusAdapter = gson.a(Integer.class);
                            }
                            status = statusAdapter.a(reader);
                            continue;
                        }
                    }
                }
                reader.A();
            }
            reader.m();


            return new PhoneStatusModel(phone, status);
        }

    }
}
