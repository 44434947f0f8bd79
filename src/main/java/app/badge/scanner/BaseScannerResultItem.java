package app.badge.scanner;

/**
 * ScannerResultItemParam under the name the result adapter casts its rows to.
 */
public abstract class BaseScannerResultItem extends ScannerResultItemParam {

    public BaseScannerResultItem(int badgeId, int status, String badgeName, String backgroundColor, String orgIconUrl) {
        super(badgeId, status, badgeName, backgroundColor, orgIconUrl);
    }
}
