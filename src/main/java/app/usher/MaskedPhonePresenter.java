/*
 * Looks up a prefix for phoneNumber through the PrefixMatcher and formats the number as a plus
 * sign, the prefix and a space, then asterisks, with only the last four characters left visible.
 */
package app.usher;

public class MaskedPhonePresenter extends RetryableObservable<String> {
    public PrefixMatcher dataSource;
    public String phoneNumber;

    public MaskedPhonePresenter(TaskExecutor stateHolder, ConfigMarker5 scheduler, PrefixMatcher dataSource2) {
        super(stateHolder, scheduler);
        this.dataSource = dataSource2;
    }

    @Override
    public io.reactivex.Single<String> createObservable() {
        // phoneNumber must be set before the Single is built, because it is copied into the data
        // source here.
        this.dataSource.text = this.phoneNumber;
        return this.dataSource.createObservable()
                .map(this::maskPhoneNumber);
    }

    // Keeps "+<prefix> ", masks the middle digits and shows only the last four.
    public final String maskPhoneNumber(String deviceId) {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("+");
        sb2.append(deviceId);
        sb2.append(" ");
        // Example: a 12-digit number with a 2-digit prefix leaves 10 characters. The loop appends
        // an asterisk for each count from 10 down to 5, six in all, and then appends the last 4
        // digits. If four or fewer characters remain, no asterisks are added and the whole
        // remainder is shown.
        int maskedLength = this.phoneNumber.length() - deviceId.length();
        while (true) {
            int l = maskedLength - 1;
            if (maskedLength <= 4) {
                String str = this.phoneNumber;
                sb2.append(str.substring(str.length() - (l + 1)));
                return sb2.toString();
            }
            sb2.append("*");
            maskedLength = l;
        }
    }

}
