/*
 * Loads the account list, walks its entries one by one and keeps those whose deviceId is a
 * well-formed email. It then maps each kept entry through ValueExtractor and FieldSelector, drops
 * repeats and collects the results into one list.
 */
package app.usher;

import java.util.List;
import java.util.regex.Pattern;

public class EmailValidationTask extends BaseLoader<List<String>> {
  public static final Pattern EMAIL_PATTERN = Pattern.compile(
      "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@" +
      "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
  );
  public ListPageLoader accountRepository;
  public EmailValidationTask(TaskExecutor threadExecutor, SchedulerHolder postExecutionThread, ListPageLoader accountRepository) {
    super(threadExecutor, postExecutionThread);
    this.accountRepository = accountRepository;
  }

  @Override
  public io.reactivex.Single<List<String>> createObservable() {
    return this.accountRepository.load()
        .toObservable()
        .flatMap((io.reactivex.functions.Function) (io.reactivex.functions.Function<List, io.reactivex.Observable>) io.reactivex.Observable::fromIterable)
        .filter((io.reactivex.functions.Predicate<EnrollmentState>) this::isValidEmail)
        .map(ValueExtractor.INSTANCE)
        .map(FieldSelector.INSTANCE)
        .distinct()
        .toList();
  }

  public final boolean isValidEmail(EnrollmentState enrollmentState) {
    // The entry must be a BadgeSnapshot whose badgeUi is an AbstractUserCredentials, or this cast
    // throws ClassCastException.
    String email = ((AbstractUserCredentials) ((BadgeSnapshot) enrollmentState).badgeUi).deviceId;

    // A null deviceId counts as invalid instead of reaching the matcher.
    return email != null && EMAIL_PATTERN.matcher(email).matches();
  }
}
