package app.usher;

public interface Tagged2
{
}
