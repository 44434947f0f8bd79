/*
 * Joins Executor and ErrorMapper into one type, adding no members of its own.
 */
package app.usher;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor, ErrorMapper {

}
