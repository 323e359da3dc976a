/*
 * Writes debugging text to files: a single string, a named log file, or a dump of the device's
 * current logcat, each placed under the DCIM folder on the sdcard. Two private helpers write to
 * fixed paths elsewhere. Every method catches IOException itself and only prints the stack trace,
 * so callers never learn that a write failed.
 */
package com.solvavel.commons.helper;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class WriteFile {

	
	/**
	 * FileOutputStream opens without append, so each call replaces Log.txt entirely. getBytes uses
	 * the platform default charset.
	 */
	public static void writeUsingOutputStream(String data) {
		OutputStream os = null;
		try {
			String fileName = "/sdcard/DCIM/"+"Log.txt";
			os = new FileOutputStream(new File(fileName));
			byte[] bytes = data.getBytes();
			os.write(bytes, 0, bytes.length);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null)
					os.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	public static void appendLog(String text, String fileName)
	{

		File logFile = new File("/sdcard/DCIM/"+fileName);
		
		if (!logFile.exists())
		{
			try
			{
				// A failure here is only printed, and the FileWriter below still tries to open the
				// same path.
				logFile.createNewFile();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		else{
			
			logFile.delete();
		}
		try
		{
			//BufferedWriter for performance, true to set append to file flag
			BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true)); 
			buf.append(text);
			buf.newLine();
			buf.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	    
		
	}
	
	/**
	 * Writes data plus the system line separator noOfLines times: 3 gives three lines. Zero or a
	 * negative count leaves an empty file, because FileWriter truncates the file on open.
	 */
	private static void writeUsingBufferedWriter(String data, int noOfLines) {
		File file = new File("/Users/sampleuser/BufferedWriter.txt");
		
		String newLine = System.getProperty("line.separator");
		BufferedWriter bufferedWriter = null;
		FileWriter fileWriter = null;

		try {
			fileWriter = new FileWriter(file);
			bufferedWriter = new BufferedWriter(fileWriter);

			while ( noOfLines > 0 ) {
				bufferedWriter.write(data + newLine);
				noOfLines--;
			}

		} catch (IOException e) {

			e.printStackTrace();

		} finally {

			try {

				// Closing the BufferedWriter also closes the FileWriter beneath it, so the second
				// close has no further effect.
				if (bufferedWriter != null)
					bufferedWriter.close();

				if (fileWriter != null)
					fileWriter.close();

			} catch (IOException ex) {

				ex.printStackTrace();

			}
		}
	}

	private static void writeUsingFileWriter(String data) {
		File file = new File("/Users/sampleuser/FileWriter.txt");
		FileWriter fr = null;
		try {
			fr = new FileWriter(file);
			fr.write(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fr != null)
					fr.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * "logcat -d" dumps the current log buffer and exits, so the read loop ends when its output
	 * reaches end of stream. Each line is followed by two newlines, leaving a blank line between
	 * entries.
	 */
	public static void writeLogCat() {
		Process process = null;
		BufferedReader bufferedReader = null;
		OutputStreamWriter myOutWriter = null;
		try {
			 process = Runtime.getRuntime().exec("logcat -d");
			 bufferedReader = new BufferedReader(
			 new InputStreamReader(process.getInputStream()));

			 StringBuilder log=new StringBuilder();
			 String line;
			 while ((line = bufferedReader.readLine()) != null) {
			   log.append(line).append("\n").append("\n");
			  }
			 
			 String logData = new String(log.toString());
			 Environment.getExternalStorageDirectory();
			 File dir = new File ("/sdcard/DCIM/LogtextFile.txt");
			 // mkdirs creates this path as a directory, and logcat.txt is then written inside it.
			 if(!dir.exists())
				 dir.mkdirs();
			File file = new File(dir, "logcat.txt"); 
			 

			 FileOutputStream fOut = new FileOutputStream(file);
			 myOutWriter = new 
			                                OutputStreamWriter(fOut);
			 myOutWriter.write(logData);
			 myOutWriter.write("\n");
			 myOutWriter.flush();
			 myOutWriter.close();
							 } catch (FileNotFoundException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		if (myOutWriter != null) {
			try {
				myOutWriter.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (bufferedReader != null) {
			try {
				bufferedReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// destroy ends the logcat process if it is still running, for example after a read
		// failure.
		if (process != null)
			process.destroy();
	}
		
	}

}
