/*
 * Abstract DeviceRecord with no members of its own; it is the result type that ItemOutcomeUseCase
 * emits.
 */
package app.usher;

public abstract class Outcome implements DeviceRecord
{
}
