package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.ensource_lasco.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the files picked for one document type. A long press starts selection mode (the delete
 * button turns fully opaque) and selects the file; in selection mode a tap selects or unselects.
 */
public class ImageAdapter extends BaseAdapter {

    private static final int PREVIEW_SIZE = 200;

    /**
     * The files selected for deletion.
     */
    public static List<DocumentPojo> selectedDocuments = new ArrayList<DocumentPojo>();

    /**
     * True while in selection mode.
     */
    public static boolean flagSelectedDoc = false;

    private Context context;
    private List<DocumentPojo> documents;
    private Button deleteButton;

    public ImageAdapter(Context context, List<DocumentPojo> documents, Button deleteButton) {
        this.context = context;
        this.documents = documents;
        this.deleteButton = deleteButton;
        selectedDocuments.clear();
        flagSelectedDoc = false;
    }

    @Override
    public int getCount() {
        return documents.size();
    }

    @Override
    public DocumentPojo getItem(int position) {
        return documents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.upload_doc_grid_item, parent, false);
        }
        final DocumentPojo document = documents.get(position);
        ImageView preview = (ImageView) convertView.findViewById(R.id.uploadDocImage);
        preview.setImageBitmap(getPreview(document));
        ((TextView) convertView.findViewById(R.id.uploadDocName)).setText(document.getFileName());
        ((TextView) convertView.findViewById(R.id.uploadDocDate)).setText(document.getDateLastModified());
        convertView.setBackgroundColor(selectedDocuments.contains(document)
                ? context.getResources().getColor(R.color.slide_menu_item_pressed) : Color.TRANSPARENT);

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                flagSelectedDoc = true;
                deleteButton.setAlpha(1F);
                if (!selectedDocuments.contains(document)) {
                    selectedDocuments.add(document);
                }
                notifyDataSetChanged();
                return true;
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flagSelectedDoc) {
                    if (!selectedDocuments.remove(document)) {
                        selectedDocuments.add(document);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    /**
     * Leaves selection mode and redraws the grid. The grid shows the caller's list itself, so the
     * files the caller has just deleted from it (or null when nothing was deleted) need no further
     * step here.
     */
    public void updateToDelete(List<DocumentPojo> deletedDocuments) {
        selectedDocuments.clear();
        flagSelectedDoc = false;
        notifyDataSetChanged();
    }

    /**
     * The preview held by the file's entry, or one decoded from an image file (scaled down);
     * null for a PDF without a preview.
     */
    private Bitmap getPreview(DocumentPojo document) {
        if (document.getDocImage() != null || document.getFilePath() == null) {
            return document.getDocImage();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(document.getFilePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= PREVIEW_SIZE
                && bounds.outHeight / (options.inSampleSize * 2) >= PREVIEW_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap preview = BitmapFactory.decodeFile(document.getFilePath(), options);
        document.setDocImage(preview);
        return preview;
    }
}
