/*
 * The view contract for ServiceView: MessageListener messages plus showServices, which receives
 * the parsed list.
 */
package ir.bridatix.naslno.UI.Activities.Service.View;

import ir.bridatix.naslno.MasterPOJO.ServiceM;
import ir.bridatix.naslno.base.MessageListener;

import java.util.ArrayList;

public interface ServiceViewInterface extends MessageListener{
    void showServices(ArrayList<ServiceM> serviceArrayList);
}
