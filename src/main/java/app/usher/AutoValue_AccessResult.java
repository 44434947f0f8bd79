package app.usher;

/**
 * The access result as AccessService builds it: a result type and a resource name.
 */
final class AutoValue_AccessResult extends AccessResult {
  AutoValue_AccessResult(Status2 resultType, String resourceName) {
    super(resultType, resourceName);
  }
}
