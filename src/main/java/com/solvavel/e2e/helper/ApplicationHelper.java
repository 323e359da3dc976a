/*
 * Keeps a receipt-details list and a searched-account list on the Application object, so any
 * component that can reach the application can store and read them. Both fields stay null until
 * their setter runs, and each getter returns the stored list reference itself.
 */
package com.solvavel.e2e.helper;

import android.app.Application;

import com.solvavel.e2e.pojo.AccountDetails;
import com.solvavel.e2e.pojo.MyReceiptsDetails;

import java.util.List;

public class ApplicationHelper extends Application {

	private List<MyReceiptsDetails> myReceiptList;
	private List<AccountDetails> mySearchAccountList;


	@Override
	public void onCreate(){
		super.onCreate();
	}


	public List<MyReceiptsDetails> getMyReceiptList() {
		return myReceiptList;
	}

	public void setMyReceiptList(List<MyReceiptsDetails> myReceiptList) {
		this.myReceiptList = myReceiptList;
	}

	public List<AccountDetails> getMySearchAccountList() {
		return mySearchAccountList;
	}

	public void setMySearchAccountList(List<AccountDetails> mySearchAccountList) {
		this.mySearchAccountList = mySearchAccountList;
	}

}
