/*
 * Fills a list view with one row per author item, showing the author's name as text and an image
 * handed to ImageLoader with a path joined to Constant.SERVER_IMAGE_UPFOLDER. The constructor
 * keeps the row layout id and the list, and creates one ImageLoader for the activity. getView
 * inflates a row or reuses a recycled one, keeps a ViewHolder in the view's tag, and binds the
 * item at the requested position.
 */
package com.example.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.imageloader.ImageLoader;
import com.example.item.Item_AuthorList_Activity;
import com.example.util.Constant;

import fb.quote.aqoual.R;

import java.util.List;

public class AuthorList_Activity_Adapter extends ArrayAdapter<Item_AuthorList_Activity> {

	private Activity activity;

	private List<Item_AuthorList_Activity> itemsauthor;

	/**
	 * Holds the item bound by the most recent getView call; each call overwrites it.
	 */
	private Item_AuthorList_Activity objauthoryBean;

	/**
	 * Layout resource id inflated for every new row.
	 */
	private int row;

	public ImageLoader imageLoader;

	public AuthorList_Activity_Adapter(Activity act, int resource,
			List<Item_AuthorList_Activity> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsauthor = arrayList;
		imageLoader = new ImageLoader(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = convertView;

		ViewHolder holder;

		if (view == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// With a null root the row is inflated unattached, and the list view attaches the
			// returned view itself.
			view = inflater.inflate(row, null);

			holder = new ViewHolder();
			// Storing the holder in the tag lets a recycled convertView hand it back in the else
			// branch.
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// A null list or an out-of-range position returns the row unbound; position 3 with 3 items
		// gives 4 > 3.
		if ((itemsauthor == null) || ((position + 1) > itemsauthor.size()))
			return view;

		objauthoryBean = itemsauthor.get(position);
		holder.imgv_authorimage = (ImageView) view
				.findViewById(R.id.img_special_item);
		holder.txt_authorname = (TextView) view
				.findViewById(R.id.text_special_item);

		// The item's image path is appended to Constant.SERVER_IMAGE_UPFOLDER, so it must be
		// relative and non-null, since a null path throws here.
		imageLoader.DisplayImage(Constant.SERVER_IMAGE_UPFOLDER
				+ objauthoryBean.getAuthorImageurl().toString(),
				holder.imgv_authorimage);

		holder.txt_authorname
				.setText(objauthoryBean.getAuthorName().toString());

		return view;
	}

	public class ViewHolder {

		public ImageView imgv_authorimage;
		public TextView txt_authorname;
	}
}
