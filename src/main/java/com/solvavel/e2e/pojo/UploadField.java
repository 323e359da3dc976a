/*
 * Holds one custom profile field entry for a lead: the field type id, the selected option id, an
 * observation note and the lead id.
 */
package com.solvavel.e2e.pojo;

/**
 * Has no toString, so logging an instance shows only the class name and identity hash; the three
 * int ids default to 0 until set.
 */
public class UploadField 
{
  private int profileCustomFiledTypeId;
  private int profileCustomFiledSelectedId;
  private String observation;
  private int leadDetailsId;
  
public int getProfileCustomFiledTypeId() {
	return profileCustomFiledTypeId;
}

public void setProfileCustomFiledTypeId(int profileCustomFiledTypeId) {
	this.profileCustomFiledTypeId = profileCustomFiledTypeId;
}

public int getProfileCustomFiledSelectedId() {
	return profileCustomFiledSelectedId;
}

public void setProfileCustomFiledSelectedId(int profileCustomFiledSelectedId) {
	this.profileCustomFiledSelectedId = profileCustomFiledSelectedId;
}

public String getObservation() {
	return observation;
}

public void setObservation(String observation) {
	this.observation = observation;
}

public int getLeadDetailsId() {
	return leadDetailsId;
}

public void setLeadDetailsId(int leadDetailsId) {
	this.leadDetailsId = leadDetailsId;
}
  
  
}
