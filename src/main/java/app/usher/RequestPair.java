/*
 * Plain holder that pairs a PageLoader with a RevokeAccessTask in public mutable fields.
 */
package app.usher;

public class RequestPair {

    public PageLoader config;

    public RevokeAccessTask session;

    public RequestPair(PageLoader config, RevokeAccessTask session) {
        this.config = config;
        this.session = session;
    }

}
