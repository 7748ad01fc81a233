/*
 * Gson maps the server's service keys onto these fields, which are exposed through plain getters
 * with no setters or logic.
 */
package ir.bridatix.naslno.MasterPOJO;

import com.google.gson.annotations.SerializedName;

/**
 *	ServiceM is a short model of a service.
 */
public class ServiceM {

	@SerializedName("serviceID")
	private String idService;
	@SerializedName("serviceName")
	private String serviceName;
	@SerializedName("serviceThumbpath")
	private String serviceThumb;
	@SerializedName("serviceDescription")
	private String serviceDescription;
	/**
	 * Price, rate and video count are kept as strings, so any numeric use has to parse them first.
	 */
	@SerializedName("servicePrice")
	private String servicePrice;
	@SerializedName("serviceRate")
	private String serviceRate;
	@SerializedName("VideoCount")
	private String videoCount;
	/**
	 * A missing ContentType_ID key leaves contentType at 0.
	 */
	@SerializedName("ContentType_ID")
	private short contentType;
	private boolean isSubscribe;

	public String getIdService() {
		return idService;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getServiceDescription() {
		return serviceDescription;
	}

	public String getServicePrice() {
		return servicePrice;
	}

	public String getServiceRate() {
		return serviceRate;
	}

	public String getServiceThumb() {
		return serviceThumb;
	}

	public String getVideoCount() {
		return videoCount;
	}

	public short getContentType() {
		return contentType;
	}

	public boolean isSubscribe() {
		return isSubscribe;
	}
}
