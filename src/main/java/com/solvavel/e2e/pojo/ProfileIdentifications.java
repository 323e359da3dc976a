/*
 * Holds one identification document record of a profile as a mutable bean whose String fields
 * mirror JSON keys. Gson can fill and write it through the field annotations, while other code
 * uses the getters and setters. Every value, flags included, is kept as text, and nothing is
 * checked or converted on set.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileIdentifications  implements Serializable 
{

	@SerializedName("identificationTypeId")
	private String IdentificationTypeId;
	
	@SerializedName("identificationDocId")
	private String IdentificationDocId;
	
	@SerializedName("id")
	private String Id;
	
	@SerializedName("fileName")
	private String FileName;
	
	/**
	 * Has no annotation, so under Gson's default naming policy its JSON key is the field name as
	 * written, DeferredTillDate with a capital D; the same holds for IsWavedOff, IsDelete,
	 * latitude and longitude.
	 */
	private String DeferredTillDate;
	
	@SerializedName("tflexId")
	private String TflexId;
	
	@SerializedName("identificationDocTypeId")
	private String IdentificationDocTypeId;
	
	private String IsWavedOff;
	
	@SerializedName("path")
	private String Path;
	
	private String IsDelete;
	
	/**
	 * Held as a String like the other flags here, so callers must compare text; no boolean
	 * conversion happens in this class.
	 */
	@SerializedName("isDeferred")
	private String IsDeferred;

	private String latitude;
	private String longitude;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getIsDeferred ()
	{
		return IsDeferred;
	}

	public void setIsDeferred (String IsDeferred)
	{
		this.IsDeferred = IsDeferred;
	}

	public String getTflexId ()
	{
		return TflexId;
	}

	public void setTflexId (String TflexId)
	{
		this.TflexId = TflexId;
	}

	public String getIdentificationDocTypeId ()
	{
		return IdentificationDocTypeId;
	}

	public void setIdentificationDocTypeId (String IdentificationDocTypeId)
	{
		this.IdentificationDocTypeId = IdentificationDocTypeId;
	}

	public String getIdentificationTypeId ()
	{
		return IdentificationTypeId;
	}

	public void setIdentificationTypeId (String IdentificationTypeId)
	{
		this.IdentificationTypeId = IdentificationTypeId;
	}

	public String getIdentificationDocId ()
	{
		return IdentificationDocId;
	}

	public void setIdentificationDocId (String IdentificationDocId)
	{
		this.IdentificationDocId = IdentificationDocId;
	}

	public String getFileName ()
	{
		return FileName;
	}

	public void setFileName (String FileName)
	{
		this.FileName = FileName;
	}

	public String getIsDelete ()
	{
		return IsDelete;
	}

	public void setIsDelete (String IsDelete)
	{
		this.IsDelete = IsDelete;
	}

	public String getDeferredTillDate ()
	{
		return DeferredTillDate;
	}

	public void setDeferredTillDate (String DeferredTillDate)
	{
		this.DeferredTillDate = DeferredTillDate;
	}

	public String getId ()
	{
		return Id;
	}

	public void setId (String Id)
	{
		this.Id = Id;
	}

	public String getPath ()
	{
		return Path;
	}

	public void setPath (String Path)
	{
		this.Path = Path;
	}

	public String getIsWavedOff ()
	{
		return IsWavedOff;
	}

	public void setIsWavedOff (String IsWavedOff)
	{
		this.IsWavedOff = IsWavedOff;
	}

	/**
	 * Prints eleven fields under the label ClassPojo; latitude and longitude are not included, so
	 * a logged record does not show them.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [IsDeferred = "+IsDeferred+", TflexId = "+TflexId+", IdentificationDocTypeId = "+IdentificationDocTypeId+", IdentificationTypeId = "+IdentificationTypeId+", IdentificationDocId = "+IdentificationDocId+", FileName = "+FileName+", IsDelete = "+IsDelete+", DeferredTillDate = "+DeferredTillDate+", Id = "+Id+", Path = "+Path+", IsWavedOff = "+IsWavedOff+"]";
	}

}
