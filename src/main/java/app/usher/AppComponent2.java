/*
 * Marker interface with no members; UsherCodePresenter casts the instance it gets to AppComponent.
 */
package app.usher;

public interface AppComponent2
{
}
