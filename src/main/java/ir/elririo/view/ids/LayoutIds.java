package ir.elririo.view.ids;

import ir.bridatix.naslno.R;

/**
 * The layouts AlertView inflates.
 */
public final class LayoutIds {
    public static final int view_alert_view = R.layout.view_alert_view;
}
