/*
 * Abstract source of a single pair of Double values, returned by getSeries.
 */
package app.usher;

public abstract class ChartDataSource {

    public abstract Pair2<Double, Double> getSeries();
}
