package app.usher;

public abstract class Outcome
{
}
