/*
 * Holds two fixed values, version 1 and marketType "1019", with no constructor arguments or
 * accessors.
 */
package ir.bridatix.naslno.MasterPOJO;

public class UpdateSM {

    private int version = 1;
    private String marketType = "1019";

}
