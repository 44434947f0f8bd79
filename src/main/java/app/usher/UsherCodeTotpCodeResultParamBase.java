/*
 * Empty abstract supertype that UsherCodeTotpCodeResultParam extends and accepts in its equals.
 */
package app.usher;

abstract public class UsherCodeTotpCodeResultParamBase {
}
