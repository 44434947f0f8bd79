package app.usher;

/**
 * Subclasses supply the time as an int. The annotation carries the name "time".
 */
public abstract class TimedRecord {

    @f.h.e.e0.c_2("time")
    public abstract int getTime();
}
