/*
 * Value item that pairs a start time string with an end time string; its equality, hash and text
 * form are built from both.
 */
package app.usher;

public final class TimeRangeItem extends Measurement.Builder {
    public final String startTime;
    public final String endTime;

    /**
     * Neither value is checked here, but equals and hashCode call methods on both, so both need to
     * be non-null.
     */
    public TimeRangeItem(String str, String str2) {
        this.startTime = str;
        this.endTime = str2;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Measurement.Builder)) {
            return false;
        }
        Measurement.Builder item = (Measurement.Builder) obj;
        if (!this.startTime.equals(((TimeRangeItem) item).startTime) || !this.endTime.equals(((TimeRangeItem) item).endTime)) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The start hash is mixed with 1000003 before the end hash is XORed in, so swapping start
        // and end usually changes the hash.
        return ((this.startTime.hashCode() ^ 1000003) * 1000003) ^ this.endTime.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Item{startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append("}");
        return sb.toString();
    }
}
