/*
 * Interface that joins WeekdayResolver and TimeFormatterImpl into one type and adds no members of
 * its own.
 */
package app.usher;

public interface Tagged2
        extends WeekdayResolver, TimeFormatterImpl
{
}
