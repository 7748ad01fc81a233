/*
 * Interface through which the support presenter reaches the screen's MessageListener methods.
 */
package ir.bridatix.naslno.UI.Fragments.Support.view;

import ir.bridatix.naslno.base.MessageListener;

public interface SupportFragmentView extends MessageListener {
}
