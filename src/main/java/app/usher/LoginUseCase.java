package app.usher;

/**
 * The org login use case (DetailLoader) the org login screen builds: it logs in and then loads the
 * logged-in badge.
 */
public class LoginUseCase extends DetailLoader {

  public LoginUseCase(TaskExecutor executor, SchedulerHolder config, AccessResourceUseCase useCase, TaskRunner taskRunner) {
    super(executor, config, useCase, taskRunner);
  }
}
