/*
 * Holds device identity and build details as nine strings. The single constructor sets them in a
 * fixed order and there are no accessors, so callers must pass name, IMEI, brand, device, model,
 * product, sdk, release and incremental in exactly that order.
 */
package ir.bridatix.naslno.MasterPOJO;

public class DeviceSM {

    private String name;
    private String IMEI;
    private String brand;
    private String device;
    private String model;
    private String product;
    private String sdk;
    private String release;
    private String incremental;

    public DeviceSM(String name, String IMEI, String brand, String device, String model, String product, String sdk, String release, String incremental) {
        this.name = name;
        this.IMEI = IMEI;
        this.brand = brand;
        this.device = device;
        this.model = model;
        this.product = product;
        this.sdk = sdk;
        this.release = release;
        this.incremental = incremental;
    }
}
