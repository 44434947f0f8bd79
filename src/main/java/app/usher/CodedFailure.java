/*
 * Error with the fixed code 10009, plus a detail code and an EnrollmentState payload.
 */
package app.usher;

public class CodedFailure extends ErrorCodeException {
    public int detailCode;
    public EnrollmentState payload;

    public CodedFailure(int detailCode, EnrollmentState payload) {
        // Every instance carries the same base code; detailCode tells them apart.
        super(10009);
        this.detailCode = detailCode;
        this.payload = payload;
    }
}
