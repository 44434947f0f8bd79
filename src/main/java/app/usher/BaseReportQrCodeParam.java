package app.usher;

/**
 * The request parameter base under the name ReportQrCodeParam extends it by.
 */
public abstract class BaseReportQrCodeParam extends HandlerBase {
}
