/*
 * Holds four NamedObject privacy settings as public final fields set once by the constructor, and
 * gives them value semantics: equals, hashCode and toString read the same four fields in the same
 * order, and any of them may be null.
 */
package app.usher;

public abstract class PrivacyInstruction extends PrivacyInstructionBean {
    public final NamedObject privacyLocation;
    public final NamedObject privacyBluetooth;
    public final NamedObject privacyRegion;
    public final NamedObject privacyTime;

    @Override
    public boolean equals(Object o) {
        // Compares each field null-safely; because it tests instanceof rather than the exact
        // class, instances of different subclasses with equal fields count as equal.
        return o == this || ((o instanceof PrivacyInstruction) && ((this.privacyLocation == null ? ((PrivacyInstruction) o).privacyLocation == null : this.privacyLocation.equals(((PrivacyInstruction) o).privacyLocation)) && (this.privacyBluetooth == null ? ((PrivacyInstruction) o).privacyBluetooth == null : this.privacyBluetooth.equals(((PrivacyInstruction) o).privacyBluetooth)) && (this.privacyRegion == null ? ((PrivacyInstruction) o).privacyRegion == null : this.privacyRegion.equals(((PrivacyInstruction) o).privacyRegion)) && (this.privacyTime == null ? ((PrivacyInstruction) o).privacyTime == null : this.privacyTime.equals(((PrivacyInstruction) o).privacyTime))));
    }

    public PrivacyInstruction(NamedObject privacyLocation, NamedObject privacyBluetooth, NamedObject privacyRegion, NamedObject privacyTime) {
        this.privacyLocation = privacyLocation;
        this.privacyBluetooth = privacyBluetooth;
        this.privacyRegion = privacyRegion;
        this.privacyTime = privacyTime;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order, XORing each hash in and multiplying by 1000003 between steps,
        // with null counted as 0; int overflow simply wraps.
        return (((((((this.privacyLocation == null ? 0 : this.privacyLocation.hashCode()) ^ 1000003) * 1000003) ^ (this.privacyBluetooth == null ? 0 : this.privacyBluetooth.hashCode())) * 1000003) ^ (this.privacyRegion == null ? 0 : this.privacyRegion.hashCode())) * 1000003) ^ (this.privacyTime == null ? 0 : this.privacyTime.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is fixed text, not the runtime class name, and null fields print as "null".
        sb.append("PrivacyInstructionBean");
        sb.append("{privacyLocation=");
        sb.append(this.privacyLocation);
        sb.append(", privacyBluetooth=");
        sb.append(this.privacyBluetooth);
        sb.append(", privacyRegion=");
        sb.append(this.privacyRegion);
        sb.append(", privacyTime=");
        sb.append(this.privacyTime);
        sb.append("}");
        return sb.toString();
    }
}
