/*
 * Names RequestBaseM under a type of its own, adding no fields or methods.
 */
package ir.bridatix.naslno.UI.Fragments.Home.Model.POJO;

import ir.bridatix.naslno.Api.ModelServer.RequestBaseM;

public class HomeContentMS extends RequestBaseM {
}
