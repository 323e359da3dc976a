package com.solvavel.e2e.uploadDoc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvavel.ensource_lasco.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Browses the device storage, folders first, and hands the picked file back to
 * CommonUploadDocActivity as the extra "filePath". Back goes up one folder, and leaves from the
 * top folder without a file.
 */
public class MainActivityFileChooser extends Activity {

	private static final int READ_STORAGE_REQUEST = 1;
	private static final String PARENT_ENTRY = "..";
	private File rootDir;
	private File currentDir;
	private List<File> entries = new ArrayList<File>();
	private TextView pathView;
	private ListView fileList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_chooser);
		pathView = (TextView) findViewById(R.id.fileChooserPath);
		fileList = (ListView) findViewById(R.id.fileChooserList);
		fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				File picked = entries.get(position);
				if (picked.isDirectory()) {
					browse(picked);
				} else {
					returnFile(picked);
				}
			}
		});

		rootDir = Environment.getExternalStorageDirectory();
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this,
					new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, READ_STORAGE_REQUEST);
		}
		browse(rootDir);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == READ_STORAGE_REQUEST) {
			browse(currentDir);
		}
	}

	/**
	 * Lists a folder: the way up (except at the top), then its folders, then its files, each
	 * group by name. A folder that cannot be read shows only the way up.
	 */
	private void browse(File dir) {
		currentDir = dir;
		pathView.setText(dir.getAbsolutePath());
		entries = new ArrayList<File>();
		List<String> names = new ArrayList<String>();
		if (!dir.equals(rootDir) && dir.getParentFile() != null) {
			entries.add(dir.getParentFile());
			names.add(PARENT_ENTRY);
		}
		File[] children = dir.listFiles();
		if (children != null) {
			List<File> sorted = new ArrayList<File>(Arrays.asList(children));
			Collections.sort(sorted, new Comparator<File>() {
				@Override
				public int compare(File a, File b) {
					if (a.isDirectory() != b.isDirectory()) {
						return a.isDirectory() ? -1 : 1;
					}
					return a.getName().compareToIgnoreCase(b.getName());
				}
			});
			for (File f : sorted) {
				if (!f.isHidden()) {
					entries.add(f);
					names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
				}
			}
		}
		fileList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	private void returnFile(File file) {
		Intent intent = new Intent(this, CommonUploadDocActivity.class);
		intent.putExtra("filePath", file.getAbsolutePath());
		// The upload screen below is replaced by one that takes in the file.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		if (currentDir != null && !currentDir.equals(rootDir) && currentDir.getParentFile() != null) {
			browse(currentDir.getParentFile());
		} else {
			super.onBackPressed();
		}
	}
}
