package app.usher.core;

/**
 * The access group use case as the restriction screen's time condition loader takes it.
 */
public interface ConditionEvaluator {
}
