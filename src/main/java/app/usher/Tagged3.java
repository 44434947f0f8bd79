/*
 * Empty marker interface that declares no methods.
 */
package app.usher;

public interface Tagged3 {

}
