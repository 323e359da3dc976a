/*
 * Holds one stored identification file: its path, file name, id and an integer tracking state, as
 * a Serializable bean.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class profileIdentificationDocs implements Serializable
{
	 private String Path;
	 private String FileName;
	 private String Id;
	 /**
	  * TrackingState is an int, so it is 0 until set; the setters take lower-case parameters and
	  * assign the capitalised fields, so no this prefix is needed.
	  */
	 private int TrackingState;
	 
	public String getPath() {
		return Path;
	}
	public void setPath(String path) {
		Path = path;
	}
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public int getTrackingState() {
		return TrackingState;
	}
	public void setTrackingState(int trackingState) {
		TrackingState = trackingState;
	}
	@Override
	public String toString() {
		return "profileIdentificationDocs [Id=" + Id + ", Path=" + Path
				+ ", FileName=" + FileName + ", TrackingState=" + TrackingState
				+ "]";
	}
}
