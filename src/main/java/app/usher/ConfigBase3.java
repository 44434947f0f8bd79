/*
 * Abstract class with no members, fields or behaviour of its own.
 */
package app.usher;

public abstract class ConfigBase3
{
}
