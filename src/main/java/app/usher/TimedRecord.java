/*
 * Abstract base exposing an int time, tagged with Gson's serialized name "time".
 */
package app.usher;

public abstract class TimedRecord {

    @com.google.gson.annotations.SerializedName("time")
    public abstract int getTime();
}
