/*
 * Callbacks through which InboxPresenter and InboxAdapter drive the inbox screen; InboxFragment
 * implements them along with those inherited from MessageListener.
 */
package ir.bridatix.naslno.UI.Fragments.Account;

import ir.bridatix.naslno.MasterPOJO.InboxM;
import ir.bridatix.naslno.base.MessageListener;

import java.util.ArrayList;

public interface InboxView extends MessageListener {
    void showInboxList(ArrayList<InboxM> inboxModels);

    void showEmpty();
    void onItemAction(short type,String url,String body,String number);
}
