/*
 * MessageListener's message callbacks plus logout, called after a successful sign-out.
 */
package ir.bridatix.naslno.UI.Fragments.Profile.view;

import ir.bridatix.naslno.base.MessageListener;

public interface ProfileScreen extends MessageListener {
    void logout();
}
