/*
 * Home screen view: MessageListener messages plus display of the parsed home content.
 */
package ir.bridatix.naslno.UI.Fragments.Home.view;

import ir.bridatix.naslno.UI.Fragments.Home.Model.POJO.HomeContentM;
import ir.bridatix.naslno.base.MessageListener;

public interface HomeView extends MessageListener {

    void showHomeContent(HomeContentM content);

}
