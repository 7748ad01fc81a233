/*
 * Repeats four drawable ids from the app's R class as constants of this package, so alert code in
 * ir.elririo.view can name its icons without importing that R.
 */
package ir.elririo.view.ids;

import ir.bridatix.naslno.R;

/**
 * The icons AlertView shows for each alert type.
 */
public final class DrawableIds {
    public static final int ic_error_alert_view = R.drawable.ic_error_alert_view;
    public static final int ic_warning_alert_view = R.drawable.ic_warning_alert_view;
    public static final int ic_success_alert_view = R.drawable.ic_success_alert_view;
    public static final int ic_refresh_alert_view = R.drawable.ic_refresh_alert_view;
}
