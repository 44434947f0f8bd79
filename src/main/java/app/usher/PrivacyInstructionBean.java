package app.usher;

/**
 * The privacy instruction of the server's meta data, under the name its value class extends; the
 * meta data holds it as a {@link BaseModelA}.
 */
public abstract class PrivacyInstructionBean extends BaseModelA {
}
