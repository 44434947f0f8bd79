/*
 * Immutable beacon geofence event holding the transition, the beacon id, a show-notification flag
 * and an optional beacon item. BeaconModelBuilder is the only way to create one: its build()
 * checks that event, beaconId and showNotification were set before it calls the private
 * constructor. equals and hashCode both cover all four values.
 */
package app.usher;

public final class BeaconModel extends GeofenceEvent {
    public final GeofenceTransition event;
    public final int beaconId;
    public final boolean showNotification;
    public final BeaconItem beaconEntity;

    /**
     * The constructor is private, so build() is the only place that creates instances and enforces
     * the required-field check.
     */
    private BeaconModel(GeofenceTransition event, int beaconId, boolean showNotification, BeaconItem beaconEntity) {
        this.event = event;
        this.beaconId = beaconId;
        this.showNotification = showNotification;
        this.beaconEntity = beaconEntity;
    }

    @Override
    public String toString() {
        return new StringBuilder("BeaconModel{event=").append(this.event).append(", beaconId=").append(this.beaconId).append(", showNotification=").append(this.showNotification).append(", beaconEntity=").append(this.beaconEntity).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        if (o instanceof GeofenceEvent) {
            GeofenceEvent that = (GeofenceEvent)o;
            BeaconModel othe = (BeaconModel)that;
            // event is read without a null guard because setEvent rejects null and build() refuses
            // to run while event is unset.
            if (this.event.equals(othe.event) && this.beaconId == othe.beaconId && this.showNotification == othe.showNotification) {
                BeaconItem thisBeaconEntity = this.beaconEntity;
                // beaconEntity is the only optional field: two nulls match, and otherwise the
                // item's own equals decides.
                if (thisBeaconEntity == null) {
                    if (othe.beaconEntity == null) {
                        z = true;
                    }
                } else if (thisBeaconEntity.equals(othe.beaconEntity)) {
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // This is the same multiply-by-1000003-then-XOR chain used by the other value classes;
        // 1231 and 1237 are the hashes Boolean gives for true and false.
        int result = ((((1 * 1000003) ^ this.event.hashCode()) * 1000003 ^ this.beaconId) * 1000003 ^ (this.showNotification ? 1231 : 1237)) * 1000003;
        BeaconItem thisBeaconEntity = this.beaconEntity;
        // Skipping the XOR for a null beaconEntity is the same as XOR with 0, so the hash stays
        // consistent with equals.
        if (thisBeaconEntity != null) {
            result ^= thisBeaconEntity.hashCode();
        }
        return result;
    }

    public static final class BeaconModelBuilder extends GeofenceEventBuilder {
        public GeofenceTransition event;
        /**
         * These fields are boxed so that an unset value stays null and build() can tell it apart
         * from 0 or false.
         */
        public Integer beaconId;
        public Boolean showNotification;
        public BeaconItem beaconEntity;

        @Override
        // GeofenceEventBuilder
        public GeofenceEventBuilder setEvent(GeofenceTransition event) {
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
                return this;
            }
        }

        @Override
        // GeofenceEventBuilder
        public GeofenceEventBuilder setBeaconId(int beaconId) {
            this.beaconId = beaconId;
            return this;
        }

        @Override
        public GeofenceEventBuilder setBeacon(Route beacon) {
            // The Route is cast to BeaconItem here, so any other Route kind throws
            // ClassCastException at this call.
            this.beaconEntity = (BeaconItem) beacon;
            return this;
        }

        @Override
        public GeofenceEventBuilder setShouldShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        @Override
        // GeofenceEventBuilder
        public GeofenceEvent build() {
            // Every missing name is collected before the check fails. With nothing set, the
            // message reads "Missing required properties: event beaconId showNotification".
            String missing = "";
            if (this.event == null) {
                missing = missing + " event";
            }
            if (this.beaconId == null) {
                missing = missing + " beaconId";
            }
            if (this.showNotification == null) {
                missing = missing + " showNotification";
            }
            if (missing.isEmpty()) {
                // beaconId and showNotification are unboxed here, which is why they must be
                // non-null; beaconEntity may still be null.
                return new BeaconModel(this.event, this.beaconId, this.showNotification, this.beaconEntity);
            } else {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
        }
    }
}
